// Stands for kotlinx.coroutines.Job.
package l5;

/**
 * Alias with no members; g1_2 implements it.
 */
public interface x0_2 extends kotlinx.coroutines.Job {
}
