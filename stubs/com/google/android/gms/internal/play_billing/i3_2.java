// Stands in for Play Billing's internal log record of a billing call.
package com.google.android.gms.internal.play_billing;

public final class i3_2 {
    public final int reason;
    public final int type;
    public final int responseCode;

    public i3_2(int reason, int type, int responseCode) {
        this.reason = reason;
        this.type = type;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "type=" + type + " reason=" + reason + " code=" + responseCode;
    }
}
