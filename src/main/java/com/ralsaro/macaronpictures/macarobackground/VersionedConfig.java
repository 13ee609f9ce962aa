/*
 * Pairs a RemoteConfig with the version number it is published under.
 */
package com.ralsaro.macaronpictures.macarobackground;

public class VersionedConfig {
    public RemoteConfig trusts;
    public long dindayal;
}
