/*
 * Hilt entry point installed in the fragment component and tied to TasksFragment as its
 * originating element; its single method injects that fragment's members.
 */
package tasks.ui;

import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TasksFragment.class
)
public interface TasksFragmentInjector {
    void injectTasksFragment(TasksFragment tasksFragment);
}
