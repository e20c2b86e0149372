/*
 * Casts each result to LoadedResult, sets the target's result-received flag, then delivers the
 * result. The flag is set before delivery.
 */
package app.ads;

public final class ResultListener implements ResultConsumer
{

    public final ResultTarget target;

    public ResultListener(ResultTarget target) {
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        LoadedResult result = (LoadedResult) obj;
        ResultTarget.setResultReceived(this.target, true);
        this.target.deliverResult(result);
    }
}
