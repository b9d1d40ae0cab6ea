package com.beltetor.sdk.config;

import com.beltetor.sdk.utilities.StringUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class stores user configuration settings
 */
public class SettingsValue implements Serializable {
	/**
	 * Keep this fixed so entries already in the cache still deserialize.
	 */
	private static final long serialVersionUID = 6297419565666938543L;
	private String type;
	private String value;
	private SettingsManager.Scope scope;
	private long expiresOn;
	private long ttl;
	
	@SuppressWarnings("unused")
	private SettingsValue() {
		// force use of constructor that sets type
	}
	
	/**
	 * Constructs a SettingsValue using the provided data
	 * @param value The String value (could be a boolean, integer, semantic version, or any other string combination)
	 * @param type The type is used to determine how the value will be interpreted (ie config settings VS permissions)
	 * @param scope The scope the setting value is associated with
	 */
	public SettingsValue(String value, String type, SettingsManager.Scope scope) {
		if (StringUtility.isNullOrEmpty(type)) {
			throw new IllegalArgumentException("'type' cannot be null or empty");
		}
		
		this.type = type;
		
		// A null value is stored as "" so writeUTF never receives null.
		if(value == null) {
			this.value = "";
		}
		else {
			this.value = value;
		}
		
		this.scope = scope;
	}
	
	/**
	 * Get the setting type. Settings can have different meanings, pending the provider (ie auth service permissions, config service config settings, etc...)
	 * 
	 * @return The type String
	 */
	protected String getType() {
		return this.type;
	}
	
	/**
	 * Get the String value. This could be a boolean, integer, etc...
	 * 
	 * @return The String value
	 */
	protected String getValue() {
		return this.value;
	}
	
	/**
	 * Get the Scope. The setting value is associated with a given scope.
	 * 
	 * @return The type Scope
	 */
	protected SettingsManager.Scope getScope() {
		return this.scope;
	}
	
	/**
	 * Get the expiration date
	 * @return The expiration date (in milliseconds) for this setting
	 */
	protected long getExpiresOn() {
		return this.expiresOn;
	}
	
	/**
	 * Set the expiration date
	 * @param expiresOn The date in milliseconds
	 */
	protected void setExpiresOn(long expiresOn) {
		this.expiresOn = expiresOn;
	}
	
	protected long getTtl() {
		return this.ttl;
	}
	
	protected void setTtl(long ttl) {
		this.ttl = ttl;
	}
	
	/**
	 * The write order here must match readObject, since cached entries are read back in this
	 * layout. scope must be non-null or name() throws.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeUTF(this.type);
		out.writeUTF(this.value);
		out.writeUTF(this.scope.name());
		out.writeLong(this.expiresOn);
		out.writeLong(this.ttl);
	}
	
	private void readObject(ObjectInputStream in)
			throws IOException {
		this.type = in.readUTF();
		this.value = in.readUTF();
		this.scope = SettingsManager.Scope.valueOf(in.readUTF());
		// values stored before expiresOn and ttl were written end here
		if (in.available() > 0) {
			// Older records end after scope; available() tells whether the two longs follow,
			// otherwise expiresOn and ttl stay 0.
			this.expiresOn = in.readLong();
			this.ttl = in.readLong();
		}
	}
}
