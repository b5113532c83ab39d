package com.seltafen.zenvovio.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card calculator's slider counts in steps from its start, whatever order the adapter sets it up in. */
@RunWith(RobolectricTestRunner.class)
public class SeekBarViewTest {

    @Test
    public void valueSetBeforeTheStepStillLandsOnIt() {
        SeekBarView seekBar = new SeekBarView(RuntimeEnvironment.getApplication());
        seekBar.setValueFrom(1000f);
        seekBar.setValueTo(50000f);
        seekBar.setValue(11000);
        seekBar.setStepSize(500f);

        assertEquals(98, seekBar.getMax());
        assertEquals(20, seekBar.getProgress());
        assertEquals(11000, seekBar.getValue());

        seekBar.setProgress(21);
        assertEquals(11500, seekBar.getValue());
    }
}
