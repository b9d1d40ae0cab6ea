/*
 * Holds one client-side beacon event: a type, a non-empty payload, a random UUID id, and a
 * delivery state that starts at CREATED and can be moved to SENT. Custom Java serialization writes
 * the four fields as UTF strings, enums by constant name, and reads them back in the same order.
 */
package com.beltetor.sdk.comm;

import com.beltetor.sdk.utilities.StringUtility;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * Class that will hold the state of an individual beacon message on the client
 * side
 * 
 */
public class BeaconMessage implements Serializable
{
	private static final long serialVersionUID = 7326616245128045476L;

	public static enum BeaconType
	{
		AD_ATTEMPT_SHOWN, AD_SHOWN, AD_NOT_SHOWN, AD_TRIGGERED, AD_INSTALLED, AD_OPENED, AD_CANCELLED, AD_EXPIRED_NOT_SHOWN, AD_EXPIRED_NOT_TRIGGERED, AD_BAD, AD_FETCH_BAD,
	}

	public static enum BeaconState
	{
		CREATED, SENT,
	}

	private String _id;
	private String _data;
	private BeaconType _type;
	private BeaconState _beaconState;

	public BeaconMessage( BeaconType type, String data )
	{
		if ( type == null )
		{
			throw new IllegalArgumentException( "'type' cannot be null" );
		}

		if ( StringUtility.isNullOrEmpty( data ) )
		{
			throw new IllegalArgumentException( "'data' cannot be null or empty" );
		}

		_data = data;
		// Each construction draws a fresh random UUID, so two messages with identical type and
		// data still get distinct ids.
		_id = UUID.randomUUID().toString();
		_type = type;
		_beaconState = BeaconState.CREATED;
	}

	// Used for serialization
	public BeaconMessage()
	{

	}

	public String getId()
	{
		return _id;
	}

	public String getData()
	{
		return _data;
	}

	public BeaconType getType()
	{
		return _type;
	}

	public BeaconState getState()
	{
		return _beaconState;
	}

	/**
	 * Sets the state of this BeaconMessage
	 * 
	 * @param newState new state
	 * @throws IllegalArgumentException if a null newState is passed in
	 */
	public void setState( BeaconState newState )
	{
		if ( newState == null )
		{
			throw new IllegalArgumentException( "newState cannot be null" );
		}
		_beaconState = newState;
	}

	private void writeObject( ObjectOutputStream out ) throws IOException
	{
		// All four fields must be non-null here; an instance made by the no-arg constructor and
		// never deserialized fails on writing.
		out.writeUTF( _id );
		out.writeUTF( _data );
		out.writeUTF( _type.name() );
		out.writeUTF( _beaconState.name() );
	}

	private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
	{
		_id = in.readUTF();
		_data = in.readUTF();
		// Enums are matched by name, so renaming or removing a constant makes valueOf reject
		// previously stored messages.
		_type = BeaconType.valueOf( in.readUTF() );
		_beaconState = BeaconState.valueOf( in.readUTF() );
	}
}
