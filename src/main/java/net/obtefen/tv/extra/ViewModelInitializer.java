/* Creates the main screen's view model. */
package net.obtefen.tv.extra;

import kotlin.jvm.functions.Function0;

import viewmodels.ChannelViewModel;

/**
 * A Function0 singleton whose every invoke returns a new ChannelViewModel rather than a shared
 * one, so each caller owns its instance.
 */
public final class ViewModelInitializer implements Function0<ChannelViewModel> {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    private ViewModelInitializer() {
    }

    @Override
    public ChannelViewModel invoke() {
        return new ChannelViewModel();
    }
}
