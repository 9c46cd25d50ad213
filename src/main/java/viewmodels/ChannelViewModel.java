/* The main screen's view model: the latest account answer (a UiState of a UserPlaylist). */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ChannelViewModel extends ViewModel {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
