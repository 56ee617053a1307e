package app.main.module.activity.mine.nameauth;

/** Where the answer of a real-name approval (IdCardRecognizeCallback.submit) goes. */
public interface RealNameApproveOutcome {
    void approved();

    void fail(String message);
}
