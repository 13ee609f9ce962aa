/*
 * Parses one comma-separated ad slot string into six long limits, a network name and an ad key,
 * with spaces stripped from every field. Input with fewer than eight fields, or with any of the
 * first six not parseable as a long, leaves every number at 0 and both strings empty.
 */
package com.ralsaro.macaronpictures.macarobackground;

public class AdSlot {

    long maxShows;
    long countdown;
    long maxClicks;
    long skipBeginning;
    long skipEvery;
    long maxResponses;
    String network;
    String adKey;

    /**
     * Returns true only when Long.parseLong accepts the text, so "-3" and "+3" pass while "",
     * "1.5" and values beyond the long range fail.
     */
    public boolean isNumeric(String number){
        try{
            Long.parseLong(number);
        }catch(NumberFormatException e){
            return false;
        }
        return true;
    }

    public AdSlot(String adConfigString){

        // split drops trailing empty strings, so "1,2,3,4,5,6,admob," yields seven segments and
        // takes the all-zero branch. Fields after the eighth are ignored.
        String[] segments = adConfigString.split(",");
        if(segments.length>7){
            if(!isNumeric(segments[0].replace(" ",""))||!isNumeric(segments[1].replace(" ",""))||!isNumeric(segments[2].replace(" ",""))||!isNumeric(segments[3].replace(" ",""))||!isNumeric(segments[4].replace(" ",""))||!isNumeric(segments[5].replace(" ",""))){
                maxShows = 0;
                countdown = 0;
                maxClicks = 0;
                skipBeginning = 0;
                skipEvery = 0;
                maxResponses = 0;
                network = "";
                adKey = "";
            }else{
                maxShows = Long.parseLong(segments[0].replace(" ",""));
                countdown = Long.parseLong(segments[1].replace(" ",""));
                maxClicks = Long.parseLong(segments[2].replace(" ",""));
                skipBeginning = Long.parseLong(segments[3].replace(" ",""));
                skipEvery = Long.parseLong(segments[4].replace(" ",""));
                // A parsed value of 0 or below, say "0" or "-2", becomes 1. Used as the skipEvery
                // of Interstitials.isDue(), that makes every call past skipBeginning eligible.
                if(skipEvery<1){
                    skipEvery = 1;
                }
                maxResponses = Long.parseLong(segments[5].replace(" ",""));
                // Lower-cased to match the lower-cased network name used by Interstitials.
                network = segments[6].replace(" ","").toLowerCase();
                adKey = segments[7].replace(" ","");
            }
        }else{
            maxShows = 0;
            countdown = 0;
            maxClicks = 0;
            skipBeginning = 0;
            skipEvery = 0;
            maxResponses = 0;
            network = "";
            adKey = "";
        }
    }
}
