package com.fenlerix.android.mobile.activity.onboarding;

import android.content.Intent;

import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import com.fenlerix.utils.Action;

/**
 * Puts the try-and-buy display strategy and the back-press action (a BackPressedAction ordinal)
 * on the intent that launches the try-and-buy screen.
 */
public class StrategyLaunchHandler implements Action<Intent> {
    private final DataAccessorStrategyFactory.Strategy strategy;
    private final int backPressedAction;

    public StrategyLaunchHandler(DataAccessorStrategyFactory.Strategy strategy, int backPressedAction) {
        this.strategy = strategy;
        this.backPressedAction = backPressedAction;
    }

    @Override
    public void execute(Intent intent) {
        intent.putExtra("try_and_buy_display_strategy_code", strategy.value());
        intent.putExtra("try_and_buy_back_pressed_action_key", backPressedAction);
    }
}
