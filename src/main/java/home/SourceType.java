/* Kind of a menu group name, as ActivityHelper.sourceKind tells it; UNKNOWN groups are not listed. */
package home;

public enum SourceType {
    /** A name ending in a number, one of a numbered series of groups. */
    NUMBERED,
    /** Any other non-blank name. */
    NAMED,
    /** A blank name. */
    UNKNOWN
}
