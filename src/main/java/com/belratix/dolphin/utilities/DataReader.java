package com.belratix.dolphin.utilities;

import java.io.DataInputStream;
import java.io.InputStream;

// Reads the binary scene files (big-endian numbers, UTF strings).
public class DataReader extends DataInputStream
{
    public DataReader(InputStream in)
    {
        super(in);
    }
}
