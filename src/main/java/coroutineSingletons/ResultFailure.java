// Stands for kotlin.Result.Failure (final in the stdlib): what the app's createFailure returns and instanceof-checks.
package coroutineSingletons;

public final class ResultFailure implements java.io.Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
