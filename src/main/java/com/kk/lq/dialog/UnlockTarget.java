/*
 * Holds a type and a mission index that are set only through of and have no setters. UnlockDialog
 * treats mission -1 as unlocking the whole type.
 */
package com.kk.lq.dialog;

public class UnlockTarget {
    private int type;
    private int mission;

    public static UnlockTarget of(int type,int mission) {
        UnlockTarget target = new UnlockTarget();
        target.type = type;
        target.mission = mission;
        return target;
    }

    public int getType() {
        return type;
    }


    public int getMission() {
        return mission;
    }
}
