/*
 * A Runnable that PkView posts after a positive vote; when run, it animates both bars from the
 * view's counts as they are at run time.
 */
package com.dravator.xinhuasdk.widget.vote;

class PositiveProgressTask implements Runnable {
    final PkView pkView;

    PositiveProgressTask(PkView pkView) {
        this.pkView = pkView;
    }

    @Override
    public void run() {
        // Shares use totalNumber, so 3 to 1 gives 75 and 25.
        pkView.animateProgress(pkView.positivePb, pkView.positiveNumber, pkView.totalNumber);
        pkView.animateProgress(pkView.negativePb, pkView.negativeNumber, pkView.totalNumber);
    }

}
