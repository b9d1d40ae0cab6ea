/*
 * Checks that SoundEffect maps an action name to a sound through AppConstants.soundEffectNames,
 * and that a sound asked for before the pool has loaded it plays once loading completes. The pool
 * is read from RootAppBase's private soundPool field by reflection, and the load is completed by
 * hand through Robolectric's shadow.
 */
package com.belratix.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.SoundPool;
import com.belratix.app.model.*;
import com.belratix.base.RootAppBase;
import com.belratix.base.StormHashMap;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectTest
{
    @Test
    public void soundsPlayOnceLoadedActionsPlayTheirSound() throws Exception
    {
        AppConstants constants = GameContext.instance().appConstants = new AppConstants();
        constants.soundEffectNames = new StormHashMap();
        constants.soundEffectNames.put("findCash", "found_cash");
        SoundEffect.playForAction("findCash");
        Application app = RuntimeEnvironment.getApplication();
        Field field = RootAppBase.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(app));
        int foundCash = app.getResources().getIdentifier("found_cash", "raw", app.getPackageName());
        // Nothing plays until the pool reports the resource loaded.
        assertEquals(0, pool.getResourcePlaybacks(foundCash).size());
        pool.notifyResourceLoaded(foundCash, true);
        assertEquals(1, pool.getResourcePlaybacks(foundCash).size());
        // Once loaded, a sound named directly plays at once; a name with no raw resource plays
        // nothing, leaving the count at 2.
        SoundEffect.play("found_cash");
        SoundEffect.play("no_such_sound");
        assertEquals(2, pool.getResourcePlaybacks(foundCash).size());
    }
}
