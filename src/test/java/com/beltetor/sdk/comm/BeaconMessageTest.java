/*
 * Round-trips a BeaconMessage through Java serialization in memory and checks that the id, data,
 * type and the state set after construction all survive.
 */
package com.beltetor.sdk.comm;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class BeaconMessageTest
{
    @Test
    public void survivesSerialization() throws Exception
    {
        BeaconMessage message = new BeaconMessage(BeaconMessage.BeaconType.AD_SHOWN, "{\"ad\":1}");
        // The state is changed after construction, so the round trip covers a set field as well as
        // the constructor's arguments.
        message.setState(BeaconMessage.BeaconState.SENT);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(message);
        }
        BeaconMessage copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            copy = (BeaconMessage)in.readObject();
        }

        assertEquals(message.getId(), copy.getId());
        assertEquals("{\"ad\":1}", copy.getData());
        assertEquals(BeaconMessage.BeaconType.AD_SHOWN, copy.getType());
        assertEquals(BeaconMessage.BeaconState.SENT, copy.getState());
    }
}
