/*
 * An empty component class used for the service, view and view-with-fragment components, so the
 * service and view builders can all return it.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

final public class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {

}
