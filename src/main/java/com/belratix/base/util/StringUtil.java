/*
 * Static helpers that turn second counts and cash amounts into display text, plus a char-array
 * base64 encoder and decoder and RSA encryption of a string. The time formatters hand spans of a
 * day or more to maturityStrings. The cash formatters all end in stringWithAmount or
 * stringWithFractionalAmount. base64Encode and base64Decode size their buffers with the same
 * formulas that NewBase64Encode and NewBase64Decode compute, and decoding relies on the lookup
 * table filled by the static block when the class loads. encrypt shares no state with the rest and
 * reads a certificate from the app assets through AppBase.
 */
package com.belratix.base.util;

import android.content.res.AssetManager;
import android.util.Base64;

import com.belratix.dolphin.AppBase;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

public class StringUtil {
	/**
	 * Seconds in a week, day, hour and minute. The time formatters compare against these to pick a
	 * unit, so a span exactly equal to a unit falls into the larger unit.
	 */
	final static int WEEK = 604800;
    final static int DAY = 86400;
    final static int HOUR = 3600;
    final static int MINUTE = 60;
    
    /**
     * Decimal powers used as cash thresholds and divisors; ONE_HUNDRED_MILLION / 100 is the
     * one-million cutoff used by the one-argument high-amount formatter.
     */
    final static long ONE_THOUSAND = 1000;
    final static long ONE_MILLION = ONE_THOUSAND * ONE_THOUSAND;
    final static long ONE_BILLION = ONE_THOUSAND * ONE_MILLION;
    final static long ONE_HUNDRED_MILLION = 100 * ONE_MILLION;

	/**
	 * Shared formatter built from the default locale's pattern, so long amounts get that locale's
	 * grouping, while stringWithFractionalAmount always groups in English style.
	 */
	final static DecimalFormat decimal = new DecimalFormat();
	
	/**
	 * Formats a whole amount through the shared formatter, e.g. 1234567 becomes "1,234,567" under
	 * an English default locale.
	 */
	public static String stringWithAmount(long amount) {
		return decimal.format(amount);
	}
	
    /**
     * Negative input returns "". From one day up the text comes from maturityStrings, rounded up
     * to whole days, so 90000 gives "2 Days". Below a day it is zero-padded hh:mm:ss, so 3725
     * gives "01:02:05".
     */
    public static String stringWithTimeFormat(int seconds) {
       String str = "";
       
       if (seconds >= 0) {
           // one day or more: use the maturity strings
           if ((seconds/DAY) > 0) {
               ArrayList<String> strings = maturityStrings(seconds);
               str = strings.get(0) + " " + strings.get(1);
           } else {
               // less then one day just use format hh:mm:ss
               int ss = seconds % 60;
               int mm = (seconds/60) % 60;
               int hh = (seconds/60/60) % 24;
               String hhStr = "";
               String mmStr = "";
               String ssStr = "";
               
               if (ss < 10) {
                   ssStr = "0"+Integer.toString(ss);
               } else {
                   ssStr = Integer.toString(ss);
               }
               if (mm < 10) {
                   mmStr = "0"+Integer.toString(mm);
               } else {
                   mmStr = Integer.toString(mm);
               }
               if (hh < 10) {
                   hhStr = "0"+Integer.toString(hh);
               } else {
                   hhStr = Integer.toString(hh);
               }
               
               str = hhStr + ":" + mmStr + ":" + ssStr;
           }
       }
       
       return str;
    }
    
    /**
     * Uses the same split as stringWithTimeFormat, but under a day it shows the largest nonzero
     * unit and the next one: 3725 gives "1h 2m", 125 gives "2m 5s" and 45 gives "45s". Negative
     * input gives "".
     */
    public static String shortFriendlyStringForTimeInterval(int seconds) {
        String str = "";
        
        if (seconds >= 0) {
            // one day or more: use the maturity strings
            if ((seconds/DAY) > 0) {
                ArrayList<String> strings = maturityStrings(seconds);
                str = strings.get(0) + " " + strings.get(1);
            } else {
            	// less then one day return 1 to two pieces of time data
            	int ss = seconds % 60;
            	int mm = (seconds/60) % 60;
            	int hh = (seconds/60/60) % 24;

            	// The hour branch drops seconds, and the minute branch can show a zero second
            	// count, e.g. 120 gives "2m 0s".
            	if (hh > 0) {
            		str = hh + "h " + mm + "m";
            	} else if (mm > 0) {
            		str = mm + "m " + ss + "s";
            	} else {
            		str = ss + "s";
            	}
            }
        }
        
        return str;
    }

    /**
     * Returns a two-element list, the value then a singular or plural label, rounding up within
     * the unit chosen by size: 61 gives ["2", "Mins"], 3600 gives ["1", "Hour"] and 86401 gives
     * ["2", "Days"]. Negative input stays in the seconds branch, so -5 gives ["-5", "Secs"].
     */
    public static ArrayList<String> maturityStrings(int seconds) {
        int sec = seconds;
        String value = "";
        String label = "";
        
        if (sec < MINUTE) {
            value = String.valueOf(sec);
            if (sec == 1) {
            	label = "Sec";
            } else {
            	label = "Secs";
            }
        } else if (sec < HOUR) {
            // less then 1 hour 
        	sec = (int) Math.ceil(sec / 60.0f);
        	value = String.valueOf(sec);
            if (sec == 1) {
            	label = "Min";
            } else {
            	label = "Mins";
            }
        } else if (sec < DAY) {
            // less then 1 days
        	sec = (int) Math.ceil(sec / 60.0f / 60.0f);
        	value = String.valueOf(sec);             
            if (sec == 1) {
            	label = "Hour";
            } else {
            	label = "Hours";
            }
        } else {
        	sec = (int) Math.ceil(sec / 86400.0f);
            value = String.valueOf(sec);
            if (sec == 1) {
            	label = "Day";
            } else {
            	label = "Days";
            }
        }
        
       ArrayList<String> array = new ArrayList<String>();
       array.add(value);
       array.add(label);            
       return array;
    }
    
    /**
     * Builds relative "ago" text, rounded up within the unit chosen by size: 0 gives "a second
     * ago", 90 gives "2 minutes ago" and 7200 gives "2 hours ago". A week or more switches to the
     * calendar date that many seconds before now, in the default locale's date style.
     */
    public static String friendlyStringForTimeInterval(int seconds) {
        String str = "";
        
        // less then 1 minute
        if (seconds < MINUTE) {
            str = ( (seconds == 0)? "a second ago" : String.valueOf(seconds) + " second" + ((seconds != 1)?"s":"") + " ago");
        } else if (seconds < HOUR) {
            // less then 1 hour 
            int val = (int) Math.ceil(seconds/60.0f);
            str = String.valueOf(val) + " minute" + ((val != 1)?"s":"") + " ago";
        } else if (seconds < DAY) {
            // less then 1 days
            int val = (int) Math.ceil(seconds/60.0f/60.0f);
            str = String.valueOf(val) + " hour" + ((val != 1)?"s":"") + " ago";
        } else if (seconds < WEEK) {
            // less then 1 week
            int val = (int) Math.ceil(seconds/60.0f/60.0f/24.0f);
            str = String.valueOf(val) + " day" + ((val != 1)?"s":"") + " ago";
        } else {
            // otherwize use date
            Date date = new Date(System.currentTimeMillis() - (long)seconds*1000);
            str = DateFormat.getDateInstance().format(date);
        }
        
        return str;
    }
    

    /**
     * Builds countdown text from fractional seconds. Days round to nearest, so 129600 (1.5 days)
     * gives "2 days left", and anything from one day to under 1.5 days gives "1 day left". Hours
     * and minutes truncate, so 3725 gives "1 hr 2 mins left". The last branch rounds up, so any
     * value under one second, including zero or negative, gives "1 sec left".
     */
    public static String shortTimeRemainingString(double seconds) {
        String str = "";
        
        if (seconds >= DAY) {
            // more then 1 day format `days`
            int value = (int) Math.round(seconds/DAY);
            
            if (value > 1) {
                str = value + " days left"; 
            } else {
                str = "1 day left";
            }
        } else if (seconds >= HOUR) {
            // less then 1 day format `hr mins`
            long value1 = (long)(seconds/HOUR);
            // Whole minutes left after removing whole hours; 3725 leaves 125 seconds, which is 2
            // minutes. The wording below depends on value2 being exactly 0, exactly 1 or more than
            // 1.
            long value2 = (long) Math.floor((seconds-(value1*HOUR))/MINUTE);
            
            if (value1 > 1) {
                if (value2 > 1) {
                    str = value1 + " hrs " + value2 + " mins left";                     
                } else if (value2 == 0) {
                    str = value1 + " hrs left";
                } else {
                    str = value1 + " hrs 1 min left";
                }
            } else {
                if (value2 > 1) {
                    str = "1 hr " + value2 + " mins left";
                } else if (value2 == 0) {
                    str = "1 hr left";
                } else {
                    str = "1 hr 1 min left";
                }
            }
        } else if (seconds >= MINUTE) {
            // less then 1 hours format `min secs`
            long value1 = (long)(seconds/MINUTE);
            // Seconds left after whole minutes, truncated, so 125.7 gives 2 minutes and 5 seconds.
            long value2 = (long) Math.floor(seconds-(value1*MINUTE)); 
            
            if (value1 > 1) {
                if (value2 > 1) {
                    str = value1 + " mins " + value2 + " secs left";                      
                } else if (value2 == 0) {
                    str = value1 + " mins left";
                } else {
                    str = value1 + " mins 1 sec left";
                }
            } else {
                if (value2 > 1) {
                    str = "1 min " + value2 + " secs left";
                } else if (value2 == 0) {
                    str = "1 min left";
                } else {
                    str = "1 min 1 sec left";
                }
            }

        } else {
            // something less then 1 minute left format `secs`
            int value1 = (int) Math.ceil(seconds);
            
            if (value1 > 1) {
                str = value1 + " secs left";
            } else {
                str = "1 sec left";
            }
        }
        return str;
    }


    /**
     * Uses three bands. Under 1,000,000 it keeps up to two truncated decimals. Under 100,000,000
     * it drops the fraction. Above that it prints whole thousands with a K and no grouping, so
     * 250,000,000 gives "250000K". Negative amounts always take the first band.
     */
    public static String friendlyStringForFractionalCashHighAmount (double cash) {
      String str = "";

      if (cash < (double)(ONE_HUNDRED_MILLION / 100)) {
        str = StringUtil.stringWithFractionalAmount (cash, 2);
      } else if (cash < (double)ONE_HUNDRED_MILLION) {
        str = StringUtil.stringWithAmount (cash);
      } else {
        str = Long.toString ((long)(cash / ONE_THOUSAND)).concat("K");
      }

      return str;
    }

    /**
     * Uses 10 to the power compressionPrecision as a cutoff, first checked against the amount in
     * hundredths. With precision 4: 12.5 is 1250 hundredths, below 10000, so it gives "12.5". 5000
     * passes the cutoff but its whole part is below it, so it gives "5,000". 250000 is 250
     * thousands, and 2500 < 10000 gives "250K". 3,000,000 is 3000 thousands, which fails both K
     * tests, so it gives "3M". Negative amounts print whole millions with M, so -12.3 gives "0M".
     */
    public static String friendlyStringForFractionalCashHighAmount (double cash, int compressionPrecision) {
    	long decimalFactor = (long) Math.pow(10, compressionPrecision);
        String str = "";
        long cashValue = (long)(cash * 100);

        if (cashValue < 0) {
            str = Long.toString((long) (cash / ONE_MILLION)).concat("M");
        } else if (cashValue >= decimalFactor && decimalFactor >= 0) {
        	cashValue = (long)cash;
        	if (cashValue < decimalFactor) {
        		str = StringUtil.stringWithAmount (cash);
        	} else if (cashValue >= ONE_THOUSAND) {
        		cashValue = cashValue / ONE_THOUSAND;
        		// Both K branches produce the same text, so the result is in thousands whenever
        		// ten times the thousands count is under the cutoff or the count is under one
        		// thousand.
        		if ((10 * cashValue) < (decimalFactor)) {
        			str = StringUtil.stringWithAmount (cashValue).concat("K");
        		} else if (cashValue < ONE_THOUSAND) {
        			str = StringUtil.stringWithAmount (cashValue).concat("K");
        		} else {
        			str = StringUtil.stringWithAmount (cashValue / ONE_THOUSAND).concat("M");
        		}
        	} else {
        		str = StringUtil.stringWithAmount (cash);
        	}
        } else {
        	str = StringUtil.stringWithFractionalAmount (cash, 2);
        }
        return str;
    }

    /**
     * Below one million the amount is only grouped. Otherwise it shows whole billions or millions
     * plus the next three digits as a decimal with trailing zeros trimmed, and the rest is
     * truncated: 1,234,567,890 gives "1.234 bil", 5,050,000 gives "5.05 mil", and 7,000,999 gives
     * "7 mil" because its decimal part comes out empty.
     */
    public static String friendlyStringForCash(long cash) {
        long cashVal = cash;
        String decimal = "";
        String key = "";
        
        if (cash >= ONE_BILLION) {
            // greater then 1 billion
            cashVal = cash/ONE_BILLION;
            // Subtracting the lower remainder keeps only the three digits just below the unit,
            // e.g. 234,567,890 minus 567,890 leaves 234,000,000.
            decimal = makeDecimalPart(cash%ONE_BILLION - cash%ONE_MILLION, ONE_BILLION);
            
            key = " bil";
        } else if (cash >= ONE_MILLION) {
            // greater then 1 million
            cashVal = cash/ONE_MILLION;
            decimal = makeDecimalPart(cash%ONE_MILLION - cash%ONE_THOUSAND, ONE_MILLION);
            key = " mil";
        }
        
        String str = "";
        
        if (decimal.length() > 0) {
            str = stringWithAmount(cashVal) + "." + decimal + key;
        } else {
            str = stringWithAmount(cashVal) + key;
        }
        
        return str;
    }

   
    /**
     * Turns a remainder dec of the unit fac into the digits after the decimal point, or "" when
     * dec is 0. Leading zeros keep the place value: for 50,000 of 1,000,000 the lengths 5 and 7
     * give one zero, and trimming 50000 to 5 gives "05".
     */
    public static String makeDecimalPart(long dec, long fac) {
        String decimal = "";
        
        if (dec != 0) {
            int decLen = String.valueOf(dec).length();
            int facLen = String.valueOf(fac).length();
            
            // A full remainder has one digit fewer than fac, so this gap is the number of leading
            // zeros that the long value does not print.
            int len = facLen - decLen - 1;
            
            if (len < 0) {
                len = 0;
            }
            
            while (len > 0) {
                decimal = decimal.concat("0");
                len--;
            }
            
            dec = stripTrailingZeroes(dec);
            
            decimal = decimal.concat(Long.toString(dec));
        }
        
        return decimal;
    }
   
    /**
     * Divides by ten while the value is positive and ends in zero, so 1200 becomes 12; zero and
     * negative values come back unchanged.
     */
    public static long stripTrailingZeroes(long val) {
       long res = val;
       // get rid of rounding would be zeros at the end of the value
       while ((res > 0) && ((res % 10) == 0)) {
            res = res/10;
       }
       return res;
    }
    
    /**
     * Whole-number form with English grouping; the fraction is dropped, not rounded, so 2.9 gives
     * "2".
     */
    public static String stringWithAmount(double amount) {
        return stringWithFractionalAmount(amount, 0);
   }

    /**
     * The integer part is grouped in English style. The fraction is appended only when it is
     * nonzero and decimalDigits is not 0, and it is cut to decimalDigits places without rounding,
     * so 1234.5678 with 2 gives "1,234.56". The fraction passes through float, so digits beyond
     * float precision can differ from the input.
     */
    public static String stringWithFractionalAmount(double amount, int decimalDigits) {
        long integerAmount = (long) amount;
        float fractionalAmount = (float) (amount - integerAmount);
        String str = String.format(Locale.ENGLISH, "%,d", integerAmount);
        if (fractionalAmount != 0.0f && decimalDigits != 0) {
            // BigDecimal.toPlainString avoids the exponent form that Float.toString uses for small
            // values; substring(1) keeps the dot and the digits.
            String fractionalString =new BigDecimal(String.valueOf(Math.abs(fractionalAmount))).toPlainString().substring(1); // strip off leading 0 like 0.3
            if (fractionalString.length() > decimalDigits+1) {
            	fractionalString = fractionalString.substring(0, decimalDigits+1); // strip chars past trailing
            }
            // An integer part of 0 prints with no sign, so the minus is added here: -0.25 gives
            // "-0.25", while for -3.5 the "-3" already carries it.
            str = (amount < 0 && integerAmount == 0 ? "-" : "").concat(str).concat(fractionalString);
        }
        return str;
    }
    
  /**
   * Three input units encode to four base64 characters, and both the encoder and the decoder size
   * their buffers from this ratio.
   */
  final static int BINARY_UNIT_SIZE = 3;
  final static int BASE64_UNIT_SIZE = 4;

  /**
   * NewBase64Encode
   *
   * Encode a buffer as base64.
   *
   * @param binary the data to encode
   * @param bSeparateLines if true, lines will be separated with \r\n every 64 characters
   * @param base64_result receives the encoded data if it is large enough
   *
   * @return the number of encoded characters
   */
  public static int NewBase64Encode (
    char [] binary,
    boolean bSeparateLines,
    char [] base64_result) {

    int binary_length = binary.length;

    // Be sure to round up
    int  nNumCompleteGroups = (binary_length / BINARY_UNIT_SIZE) + (binary_length % BINARY_UNIT_SIZE != 0 ? 1 : 0);
    // Groups are rounded up, so 5 input chars make 2 groups, or 8 characters.
    int  nEncodedLen  = nNumCompleteGroups * BASE64_UNIT_SIZE;

    if (bSeparateLines) {
      // Reserves one CRLF pair per full 64 characters. The loop writes a break only before a
      // seventeenth group on a line, so this count is never below the breaks actually written.
      int nNumLines = nEncodedLen / 64;
      int nSeparatorSize = 2; // \r\n
      nEncodedLen += nNumLines * nSeparatorSize;
    }

    // One extra slot holds the '\0' written after the data; the returned count leaves it out.
    ++nEncodedLen; // NULL terminate

    // The caller sees output only in an array it passed that already has nEncodedLen slots;
    // base64Encode sizes its buffer with this same formula.
    if (null == base64_result || base64_result.length < nEncodedLen) {
      base64_result = new char [nEncodedLen];
    }

    // Keep track of how many 4-char groups are on the current line
    int  nCurChar = 0;

    // Ready to write the 4 byte chunks
    int nTempIdx = 0;
    int nIdx = 0;

    // Keep going until we run out of complete 3byte words
    while ((nTempIdx + BINARY_UNIT_SIZE - 1) < binary_length) {
      // nCurChar counts 4-character groups, so 16 groups make one 64-character line.
      if ( bSeparateLines && nCurChar >= 16) {
        nCurChar = 0;
        base64_result[nIdx++] = '\r';
        base64_result[nIdx++] = '\n';
      }

      // Turn 3 bytes into 4 base64 characters
      base64_result[nIdx++] = base64EncodeLookup [(binary[nTempIdx] & 0xFC) >> 2];
      base64_result[nIdx++] = base64EncodeLookup [((binary[nTempIdx] & 0x03) << 4) | ((binary[nTempIdx + 1] & 0xF0) >> 4) ];
      base64_result[nIdx++] = base64EncodeLookup [((binary[nTempIdx + 1] & 0x0F) << 2) | ((binary[nTempIdx + 2] & 0xC0) >> 6) ];
      base64_result[nIdx++] = base64EncodeLookup [binary[nTempIdx + 2] & 0x3F];

      // Adjust indices
      nCurChar++;
      nTempIdx += BINARY_UNIT_SIZE;
    }

    // Encode left over
    if (nTempIdx < binary_length) {
      if ( bSeparateLines && nCurChar >= 16) {
        base64_result[nIdx++] = '\r';
        base64_result[nIdx++] = '\n';
      }

      if ((nTempIdx + 1) < binary_length) {
        // 2 bytes left over
        // 1st byte
        base64_result[nIdx++] = base64EncodeLookup [(binary[nTempIdx] & 0xFC) >> 2];
        base64_result[nIdx++] = base64EncodeLookup [((binary[nTempIdx] & 0x03) << 4) | ((binary[nTempIdx + 1] & 0xF0) >> 4) ];
        base64_result[nIdx++] = base64EncodeLookup [((binary[nTempIdx + 1] & 0x0F) << 2)];
        base64_result[nIdx++] = '=';
      } else if (nTempIdx < binary_length) {
        // 1 byte left over
        base64_result[nIdx++] = base64EncodeLookup [(binary[nTempIdx] & 0xFC) >> 2];
        base64_result[nIdx++] = base64EncodeLookup [((binary[nTempIdx] & 0x03) << 4)];
        base64_result[nIdx++] = '=';
        base64_result[nIdx++] = '=';
      }
    }
    base64_result[nIdx] = '\0';

    return nIdx;

  } // NewBase64Encode

  // Default encoding lookup string
  static char base64EncodeLookup[] =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

  // Specify what character value is used to mark entries that are not to be used
  static char invalidDecodeMarker = 'A'; // no valid entry decodes to this value

  // lookup table for decoding base64
  static char [] base64DecodeLookup = new char [256];

  // Initialize the decoding table
  static {
      // Every slot starts as the marker, then the 64 alphabet chars get their six-bit values. '=',
      // CR, LF and every other char stay marked, so the decoder skips them. The marker 'A' is 65,
      // above every valid value from 0 to 63, so it can't be mistaken for a decoded entry.
      int index = 0;

      for (index = 0; index < 256; index++) {
        base64DecodeLookup [index] = invalidDecodeMarker;
      } // for

      base64DecodeLookup ['A'] = 0;
      base64DecodeLookup ['B'] = 1;
      base64DecodeLookup ['C'] = 2;
      base64DecodeLookup ['D'] = 3;
      base64DecodeLookup ['E'] = 4;
      base64DecodeLookup ['F'] = 5;
      base64DecodeLookup ['G'] = 6;
      base64DecodeLookup ['H'] = 7;
      base64DecodeLookup ['I'] = 8;
      base64DecodeLookup ['J'] = 9;
      base64DecodeLookup ['K'] = 10;
      base64DecodeLookup ['L'] = 11;
      base64DecodeLookup ['M'] = 12;
      base64DecodeLookup ['N'] = 13;
      base64DecodeLookup ['O'] = 14;
      base64DecodeLookup ['P'] = 15;
      base64DecodeLookup ['Q'] = 16;
      base64DecodeLookup ['R'] = 17;
      base64DecodeLookup ['S'] = 18;
      base64DecodeLookup ['T'] = 19;
      base64DecodeLookup ['U'] = 20;
      base64DecodeLookup ['V'] = 21;
      base64DecodeLookup ['W'] = 22;
      base64DecodeLookup ['X'] = 23;
      base64DecodeLookup ['Y'] = 24;
      base64DecodeLookup ['Z'] = 25;
      base64DecodeLookup ['a'] = 26;
      base64DecodeLookup ['b'] = 27;
      base64DecodeLookup ['c'] = 28;
      base64DecodeLookup ['d'] = 29;
      base64DecodeLookup ['e'] = 30;
      base64DecodeLookup ['f'] = 31;
      base64DecodeLookup ['g'] = 32;
      base64DecodeLookup ['h'] = 33;
      base64DecodeLookup ['i'] = 34;
      base64DecodeLookup ['j'] = 35;
      base64DecodeLookup ['k'] = 36;
      base64DecodeLookup ['l'] = 37;
      base64DecodeLookup ['m'] = 38;
      base64DecodeLookup ['n'] = 39;
      base64DecodeLookup ['o'] = 40;
      base64DecodeLookup ['p'] = 41;
      base64DecodeLookup ['q'] = 42;
      base64DecodeLookup ['r'] = 43;
      base64DecodeLookup ['s'] = 44;
      base64DecodeLookup ['t'] = 45;
      base64DecodeLookup ['u'] = 46;
      base64DecodeLookup ['v'] = 47;
      base64DecodeLookup ['w'] = 48;
      base64DecodeLookup ['x'] = 49;
      base64DecodeLookup ['y'] = 50;
      base64DecodeLookup ['z'] = 51;
      base64DecodeLookup ['0'] = 52;
      base64DecodeLookup ['1'] = 53;
      base64DecodeLookup ['2'] = 54;
      base64DecodeLookup ['3'] = 55;
      base64DecodeLookup ['4'] = 56;
      base64DecodeLookup ['5'] = 57;
      base64DecodeLookup ['6'] = 58;
      base64DecodeLookup ['7'] = 59;
      base64DecodeLookup ['8'] = 60;
      base64DecodeLookup ['9'] = 61;
      base64DecodeLookup ['+'] = 62;
      base64DecodeLookup ['/'] = 63;
    }


  /**
   * NewBase64Decode
   *
   * Decode a base64 buffer into binary.
   *
   * @param encoded The base64 data to decode.
   * @param decoded_result Where to place the decoded data if it is large enough
   *
   * @return Count of decoded bytes
   */
  public static int NewBase64Decode (
    char [] encoded,
    char [] decoded_result) {

    int binary_length = 0;
    int index = 0;
    int encoded_length = encoded.length;

    // Reserves three output slots per four input characters, rounded up, so 8 characters reserve
    // 6. Padding and line breaks only make the real count smaller. As in the encoder, output
    // reaches the caller only in an array that is already this large.
    int decoded_size = (encoded_length + BASE64_UNIT_SIZE - 1) / BASE64_UNIT_SIZE * BINARY_UNIT_SIZE;
    if (null == decoded_result || decoded_result.length < decoded_size) {
      decoded_result = new char [decoded_size];
    }

    // Each pass collects up to four valid characters, skipping marked ones, then writes three
    // slots.
    while (index < encoded_length) {

      // Decode the next 4 bytes (or whatever's left) into 3 bytes
      int  decode_idx = 0;
      // A fresh block on each pass means unfilled slots in a short final group decode as zero
      // bits.
      char four_byte_block [] = new char [BASE64_UNIT_SIZE];

      // Go until we run out of characters
      // or until we've got 4 valid characters
      while ((index < encoded_length) && (decode_idx < BASE64_UNIT_SIZE)) {

        // The raw char is the table index, so input chars must be below 256 or the lookup throws.
        char decoded = base64DecodeLookup [ encoded [index++] ];

        if ( decoded != invalidDecodeMarker) {
          four_byte_block[decode_idx++] = decoded;
        } // if

      } // while

      // Three slots are always written, but only decode_idx - 1 are counted: four characters yield
      // 3 bytes, three yield 2, two (as before "==") yield 1, and one or none yield 0. The next
      // pass starts at the first uncounted slot and overwrites it.
      decoded_result [binary_length] = (char)((four_byte_block[0] << 2) | (four_byte_block[1] >> 4));
      decoded_result [binary_length + 1] = (char)(((four_byte_block[1] << 4) | (four_byte_block[2] >> 2)) & 0xFF);
      decoded_result [binary_length + 2] = (char)(((four_byte_block[2] << 6) | (four_byte_block[3])) & 0xFF);


      if (decode_idx > 0) {
        binary_length += decode_idx - 1;
      }
    } // while

    return binary_length;
  } // NewBase64Decode

	/**
	 * Encodes each char of the string, keeping its low eight bits, with a CRLF after every 64
	 * output characters. The buffer matches NewBase64Encode's own size formula, so the encoder
	 * fills it in place, and the '\0' is left out of the result.
	 */
	public static String base64Encode(String value) {
	  char[] chars = value.toCharArray();
	  int encodedLength = (chars.length / BINARY_UNIT_SIZE + (chars.length % BINARY_UNIT_SIZE != 0 ? 1 : 0)) * BASE64_UNIT_SIZE;
	  char[] buffer = new char[encodedLength + encodedLength / 64 * 2 + 1];
	  int size = NewBase64Encode(chars, true, buffer);
	  return new String(buffer, 0, size);
  }
	
	/**
	 * Decodes to one char per byte, each from 0 to 255, using a buffer of the decoder's own size
	 * so that it is filled in place.
	 */
	public static String base64Decode(String value) {
	  char[] chars = value.toCharArray();
	  char[] buffer = new char[(chars.length + BASE64_UNIT_SIZE - 1) / BASE64_UNIT_SIZE * BINARY_UNIT_SIZE];
	  int size = NewBase64Decode(chars, buffer);
    return new String(buffer, 0, size);
  }
	
	/**
	 * RSA-encrypts the string's bytes, in the platform default charset, with the public key of the
	 * X.509 certificate stored as the app asset public_key.der. It returns the ciphertext as
	 * Android Base64 DEFAULT text, which contains line breaks. Any failure, including input longer
	 * than one RSA block with PKCS#1 padding allows, is printed and gives null.
	 */
	public static String encrypt(String unencrypted) {
    try {
      AssetManager assetManager = AppBase.instance().getAssets();
      InputStream keyInput = assetManager.open("public_key.der");

      DataInputStream dataInputStream = new DataInputStream(keyInput);
      byte[] encodedKey = new byte[keyInput.available()];
      dataInputStream.readFully(encodedKey);

      dataInputStream.close();

      CertificateFactory f = CertificateFactory.getInstance("X509");
      Certificate certificate = f.generateCertificate(new ByteArrayInputStream(encodedKey));
      PublicKey pk = certificate.getPublicKey();

      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, pk);

      byte[] cipherData = cipher.doFinal(unencrypted.getBytes());

      return new String(Base64.encode(cipherData, Base64.DEFAULT));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

}
