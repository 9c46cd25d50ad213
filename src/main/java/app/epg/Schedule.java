/*
 * Immutable value pairing the now and next Programme, either of which may be null, with a list of
 * upcoming ones.
 */
package app.epg;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Schedule {
    public final Programme next;
    public final Programme now;
    public final List upcoming;

    public Schedule(Programme now, Programme next, List upcoming) {
        this.now = now;
        this.next = next;
        this.upcoming = upcoming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) obj;
        return Intrinsics.areEqual(this.now, schedule.now) && Intrinsics.areEqual(this.next, schedule.next) && Intrinsics.areEqual(this.upcoming, schedule.upcoming);
    }

    public final int hashCode() {
        Programme now = this.now;
        int hashCode = (now == null ? 0 : now.hashCode()) * 31;
        Programme next = this.next;
        // A null now or next contributes 0, but upcoming is dereferenced directly, so a null list
        // throws NullPointerException here. The result is ((h(now) * 31) + h(next)) * 31 +
        // h(upcoming).
        return this.upcoming.hashCode() + ((hashCode + (next != null ? next.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "Schedule(now=" + this.now + ", next=" + this.next + ", upcoming=" + this.upcoming + ")";
    }
}
