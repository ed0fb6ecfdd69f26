/*
 * Entry point installed in the singleton component, through which ApplicationBase asks the root
 * component to inject StoreOwnersApplication. The originating element ties it to that application
 * class.
 */
package com.misavik.massrofistoreowners.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
        topLevelClass = StoreOwnersApplication.class
)
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
    void injectApplication(StoreOwnersApplication storeOwnersApplication);
}
