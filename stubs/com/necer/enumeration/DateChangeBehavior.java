// Stand-in for NCalendar's DateChangeBehavior (not served): why the selected date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
