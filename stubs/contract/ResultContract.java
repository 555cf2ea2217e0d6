// Stand-in for the support library's result contract; kind 1 starts an activity for its result.
package contract;

public final class ResultContract {
    public ResultContract(int kind) {
    }
}
