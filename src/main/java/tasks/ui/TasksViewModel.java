package tasks.ui;

import android.app.Application;

import androidx.appcompat.widget.d2_2;
import androidx.lifecycle.AndroidViewModel;

import annotation.AppContext;

public final class TasksViewModel extends AndroidViewModel {

    public final d2_2 repository;

    public TasksViewModel(@AppContext Application application) {
        super(application);
        // Built once per ViewModel from the Application, so it outlives fragment recreation.
        this.repository = new d2_2(application);
    }
}
