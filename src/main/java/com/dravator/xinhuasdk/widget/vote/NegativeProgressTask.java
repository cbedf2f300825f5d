/*
 * A Runnable that PkView posts after a negative vote; when run, it reads the view's current counts
 * and total and animates both progress bars.
 */
package com.dravator.xinhuasdk.widget.vote;

class NegativeProgressTask implements Runnable {
    final PkView pkView;

    NegativeProgressTask(PkView pkView) {
        this.pkView = pkView;
    }

    @Override
    public void run() {
        // Refreshes both bars, like the positive task.
        pkView.animateProgress(pkView.positivePb, pkView.positiveNumber, pkView.totalNumber);
        pkView.animateProgress(pkView.negativePb, pkView.negativeNumber, pkView.totalNumber);
    }

}
