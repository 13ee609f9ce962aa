package com.ralsaro.macaronpictures.macarobackground;

/**
 * Parses a comma-separated ad configuration of at least eight fields into counters and two
 * strings. Any shorter or malformed input yields all zeros and empty strings.
 */
public class storing {

    long futures;
    long commands;
    long german;
    long fisher;
    long weekly;
    long pulmonary;
    String holder;
    String dukes;

    /**
     * True only when the text parses as a signed 64-bit integer. Empty text, decimals and
     * out-of-range values are rejected.
     */
    public boolean isNumeric(String number){
        try{
            Long.parseLong(number);
        }catch(NumberFormatException e){
            return false;
        }
        return true;
    }

    public storing(String adConfigString){

        // Spaces inside each field are removed before parsing, so " 1 2" reads as 12.
        String[] segments = adConfigString.split(",");
        // Fields beyond the eighth are ignored.
        if(segments.length>7){
            if(!isNumeric(segments[0].replace(" ",""))||!isNumeric(segments[1].replace(" ",""))||!isNumeric(segments[2].replace(" ",""))||!isNumeric(segments[3].replace(" ",""))||!isNumeric(segments[4].replace(" ",""))||!isNumeric(segments[5].replace(" ",""))){
                futures = 0;
                commands = 0;
                german = 0;
                fisher = 0;
                weekly = 0;
                pulmonary = 0;
                holder = "";
                dukes = "";
            }else{
                futures = Long.parseLong(segments[0].replace(" ",""));
                commands = Long.parseLong(segments[1].replace(" ",""));
                german = Long.parseLong(segments[2].replace(" ",""));
                fisher = Long.parseLong(segments[3].replace(" ",""));
                weekly = Long.parseLong(segments[4].replace(" ",""));
                // Clamped to at least 1, so a zero or negative value never reaches a modulo as a
                // divisor.
                if(weekly<1){
                    weekly = 1;
                }
                pulmonary = Long.parseLong(segments[5].replace(" ",""));
                // Lower-cased to match the lower-cased network name used by klein.
                holder = segments[6].replace(" ","").toLowerCase();
                dukes = segments[7].replace(" ","");
            }
        }else{
            futures = 0;
            commands = 0;
            german = 0;
            fisher = 0;
            weekly = 0;
            pulmonary = 0;
            holder = "";
            dukes = "";
        }
    }
}
