/*
 * Holds eleven public strings and five public longs with no constructor or logic, so any field not
 * assigned elsewhere stays null or 0.
 */
package com.ralsaro.macaronpictures.macarobackground;

public class RemoteConfig {

    public String behaviors;
    public long downstream;

    public String vocals;
    public long planetary;
    public long suggest;

    public String lore;

    public String twentieth11;
    public String twentieth12;
    public String twentieth21;
    public String twentieth22;

    public String twentieth31;
    public String twentieth32;
    public String twentieth41;
    public String twentieth42;

    public long jackets;

    public String hyper;

    public long intel;

}
