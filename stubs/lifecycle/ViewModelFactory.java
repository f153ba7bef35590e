// Stand-in name for ViewModelProvider.Factory, as the injected activity returns it.
package lifecycle;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {
}
