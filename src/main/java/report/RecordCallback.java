// The callbacks of a health-check row (open, edit, delete); each receives the row's HealthCheckRecord.
package report;

/**
 * Declares no members of its own; everything comes from d5.l_2.
 */
public interface RecordCallback extends d5.l_2 {
}
