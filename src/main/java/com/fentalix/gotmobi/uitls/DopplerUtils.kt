/*
 * Looks up finish details from fixed tables. parseWithItemName picks the Doppler or Gamma Doppler
 * table by exact item name and returns a name with a hex colour string. parseWithMarketName
 * accepts only four exact market names and then maps the paint seed to a tier label through
 * parseMarbleFade. Nothing outside the tables is computed; every miss returns either a bean of two
 * nulls or a null string.
 */
package com.fentalix.gotmobi.uitls

import android.text.TextUtils

object DopplerUtils {

    fun parseWithItemName(paintIndex:Int?, itemName:String?):DopplerBean{
        return if (paintIndex == null){
            DopplerBean(null,null)
        }else{
            // TextUtils.equals tolerates a null itemName, which simply matches neither name.
            if (TextUtils.equals(itemName,"Doppler")){
                parseDoppler(paintIndex)
            }else if (TextUtils.equals(itemName,"Gamma Doppler")){
                parseGammaDoppler(paintIndex)
            }else{
                DopplerBean(null,null)
            }
        }
    }

    fun parseWithMarketName(paintSeed: Int?,marketName:String?):String?{
        if (paintSeed == null){
            return null
        }
        // Matching is exact, with the full-width brackets and the wear suffix included, so other
        // wear grades of the same knives return null.
        return if (TextUtils.equals("爪子刀（★） | 渐变大理石 (崭新出厂)", marketName)||
            TextUtils.equals("刺刀（★） | 渐变大理石 (崭新出厂)", marketName)||
            TextUtils.equals("折叠刀（★） | 渐变大理石 (崭新出厂)", marketName)||
            TextUtils.equals("穿肠刀（★） | 渐变大理石 (崭新出厂)", marketName)
        ){
            parseMarbleFade(paintSeed)
        }else{
            null
        }
    }


    /**
     * Only indices 415 to 421 have entries; the colour strings are "#RRGGBB" text that
     * ColorUtils.parseColor can read, and the last four entries share one colour.
     */
    fun parseDoppler(paintIndex:Int):DopplerBean{
        return when(paintIndex){
            415->{
                DopplerBean("红宝石","#B7625F")
            }
            416->{
                DopplerBean("蓝宝石","#4773C8")
            }
            417->{
                DopplerBean("黑珍珠","#5C546C")
            }
            418->{
                DopplerBean("P1","#959595")
            }
            419->{
                DopplerBean("P2","#959595")
            }
            420->{
                DopplerBean("P3","#959595")
            }
            421->{
                DopplerBean("P4","#959595")
            }
            else->{
                DopplerBean(null,null)
            }
        }
    }
    /**
     * Uses its own index range, 568 to 572, so passing a Doppler index here returns the empty
     * bean.
     */
    fun parseGammaDoppler(paintIndex:Int):DopplerBean{
        return when(paintIndex){
            568->{
                DopplerBean("绿宝石","#529F53")
            }
            569->{
                DopplerBean("p1","#959595")
            }
            570->{
                DopplerBean("p2","#959595")
            }
            571->{
                DopplerBean("P3","#959595")
            }
            572->{
                DopplerBean("P4","#959595")
            }
            else->{
                DopplerBean(null,null)
            }
        }
    }
    fun parseMarbleFade(paintSeed:Int):String?{
        // Seeds are matched by explicit lists, the first branch that lists a seed wins, and
        // unlisted seeds give null; the branches are not in tier order, so a new seed belongs in
        // the list for its label.
        return when(paintSeed){
            412->{
                "一档"
            }
            152, 281, 292, 344, 628, 673, 743, 777, 792, 994 ->{
                "三档"
            }
            182, 204, 252, 457, 522, 578, 652, 660, 685, 705, 736, 832, 988 ->{
                "五档"
            }
            112, 230, 340, 356, 444, 452, 471, 607, 621, 631, 761, 773, 873, 876, 982 ->{
                "六档"
            }
            28, 156, 177, 238, 402, 545, 546, 553, 559, 589, 591, 725, 764, 791, 810, 844,
                858, 868, 972, 977 ->{
                "十档"
            }
            68, 121, 149, 165, 171, 206, 287, 370, 493, 499, 516, 637, 656, 672, 706, 766,
                817, 922, 959, 997 ->{
                "九档"
            }
            16, 146, 241, 359, 393, 541, 602, 649, 688, 701 ->{
                "二档"
            }
            5, 178, 188, 202, 337, 378, 406, 461, 539, 655, 696, 854, 966, 971 ->{
                "八档"
            }
            8, 14, 32, 58, 108, 213, 233, 243, 274, 405, 454, 614, 653, 683, 702, 728, 732,
                770, 795, 803, 826, 867, 949 ->{
                "七档"
            }
            48, 126, 129, 332, 780, 787, 874, 908, 918, 923 ->{
                "四档"
            }
            else->{
                null
            }
        }
    }
}
