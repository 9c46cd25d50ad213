/*
 * Callbacks of the overlay into the main screen: 0 opens a chosen MenuEntry in the current
 * section, 1 shows a chosen category (its index) in the lists or plays a chosen channel, 2 switches
 * to a chosen section.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import helpers.ActivityHelper;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.model.Channel;

public final class ViewAction implements Function1<Object, Unit> {
    private final MainActivity activity;
    private final int kind;

    public ViewAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        switch (kind) {
            case 0:
                activity.selectMenuItemOrClear(activity.currentName, ((MenuEntry) item).code);
                break;
            case 1:
                if (item instanceof Channel) {
                    ActivityHelper.playChannel(activity, (Channel) item);
                } else if (activity.binding.channelAdapter != null) {
                    activity.binding.channelAdapter.select((Integer) item);
                    activity.binding.channelList.requestFocus();
                }
                break;
            default:
                activity.selectMenuItemOrClear((String) item, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
