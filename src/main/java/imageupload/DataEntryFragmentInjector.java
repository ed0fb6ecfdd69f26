package imageupload;

import com.misavik.massrofistoreowners.ui.fragments.dataEntry.DataEntryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentComponent. Hilt calls injectDataEntryFragment to fill the
 * fragment's injected fields.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = DataEntryFragment.class
)
public interface DataEntryFragmentInjector {
    void injectDataEntryFragment(DataEntryFragment dataEntryFragment);
}
