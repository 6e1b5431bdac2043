package com.user.yamaha.di.component;

import dagger.Component;

/**
 * The root component, built by YamahaApp; the activity components depend on it.
 */
@Component
public interface AppComponent {
}
