/*
 * Keeps two persisted preferences that decide whether the urgent-ride tooltip is shown: a counter
 * of showings and an on/off flag. The tooltip qualifies while the flag is true and the counter is
 * at most 2. urgentClicked clears the flag and shownUrgentRide adds one to the counter. Every read
 * and write goes through a preference delegate that takes this object and a property reference
 * from prefDelegates.
 */
package app.resources12;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import preferences.BooleanPref;
import preferences.IntPref;
import preferences.PreferenceFactory;

public final class UrgentRideTooltipPrefs {

    public final IntPref shownCounterPref;

    public final BooleanPref shouldShowPref;

    public UrgentRideTooltipPrefs() {
        // With no stored value the counter reads 0.
        this.shownCounterPref = PreferenceFactory.intPref("urgent_ride_tooltip_counter", 0);
        // With no stored value the flag reads true, so the tooltip starts out enabled.
        this.shouldShowPref = PreferenceFactory.booleanPref("should_show_urgent_ride_tooltip", true);
    }

    public final boolean getShouldShowUrgentRideTooltip() {
        return this.shouldShowPref.getValue(this, prefDelegates[1]);
    }

    public final int getUrgentRideTooltipShownCounter2() {
        return this.shownCounterPref.getValue(this, prefDelegates[0]);
    }

    public final void setShouldShowUrgentRideTooltip(boolean shouldShow) {
        this.shouldShowPref.setValue(this, prefDelegates[1], shouldShow);
    }

    public final boolean shouldShowUrgentRideTooltip() {
        // Starting from 0, reads of 0, 1 and 2 pass, so three recorded showings are allowed; once
        // the counter reaches 3 this returns false.
        return getShouldShowUrgentRideTooltip() && getUrgentRideTooltipShownCounter2() <= 2;
    }

    /**
     * Records one showing of the tooltip in the counter that shouldShowUrgentRideTooltip reads.
     */
    public final void shownUrgentRide() {
        // Reads the stored count and writes it back plus one.
        this.shownCounterPref.setValue(this, prefDelegates[0], getUrgentRideTooltipShownCounter2() + 1);
    }

    public final void urgentClicked() {
        setShouldShowUrgentRideTooltip(false);
    }

    // Property references passed to the preference delegates
    public static final KProperty[] prefDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UrgentRideTooltipPrefs.class, "urgentRideTooltipShownCounter", "getUrgentRideTooltipShownCounter()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UrgentRideTooltipPrefs.class, "shouldShowUrgentRideToolTip", "getShouldShowUrgentRideToolTip()Z", 0))};
}
