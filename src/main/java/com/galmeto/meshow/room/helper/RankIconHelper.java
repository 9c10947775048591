package com.galmeto.meshow.room.helper;

import com.galmeto.meshow.room.R;

/**
 * The icon of a place in a ranking: medals for the first three, a plain badge after them.
 */
public class RankIconHelper {
    /** index 0 is the first place; -1 (no place) has no icon. */
    public static int getRankIcon(int index) {
        switch (index) {
            case 0:
                return R.drawable.kk_rank_1;
            case 1:
                return R.drawable.kk_rank_2;
            case 2:
                return R.drawable.kk_rank_3;
            default:
                return index > 2 ? R.drawable.kk_rank_n : -1;
        }
    }
}
