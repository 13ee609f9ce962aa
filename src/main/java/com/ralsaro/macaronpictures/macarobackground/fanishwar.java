package com.ralsaro.macaronpictures.macarobackground;

public class fanishwar {
    public shirts trusts;
    public long dindayal;
}
