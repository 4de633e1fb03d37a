package com.solvano.xgbz.ui.activity;

class MainTitleUpdater implements Runnable {
    final MainActivity activity;

    MainTitleUpdater(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no pointsView, neither the text nor updatePoints runs.
        if (activity.pointsView != null) {
            activity.pointsView.setText(activity.pointsText);
            activity.getPointsHelper().pointsManager.updatePoints(activity.points);
        }
    }
}
