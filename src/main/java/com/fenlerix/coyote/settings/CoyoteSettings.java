package com.fenlerix.coyote.settings;

// Interface to access settings values
public interface CoyoteSettings {
}
