// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): a cached set of config values.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
