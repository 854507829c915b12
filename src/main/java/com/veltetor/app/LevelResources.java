/*
 * Static lookup tables that turn a group index plus 0-based level and question indices into
 * drawable ids, asset file names, image URLs and unlock scores. Groups 0, 1 and 2 map to retro,
 * scrambled and expert. Every other group, including daily 999, falls back to the play names,
 * while the icon lookups know only 999 among the others and return -1 for the rest. All names and
 * URLs add 1 to each index, so index 0 appears as 1.
 */
package com.veltetor.app;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class LevelResources {

    /**
     * Five mode titles; positions 0 to 2 carry the same type names as groups 0 to 2 below.
     */
    public static final String[] modeNames = {"Retro Levels","Scrambled Levels","Expert Levels","Categorized Levels","Daily Challenge"};

    /**
     * 26 daily level icons, indexed by the 0-based level; playCompleteIcons holds the solved
     * versions in the same order.
     */
    public static final int[] playIcons = new int[]{
            R.drawable.play_1,
            R.drawable.play_2,
            R.drawable.play_3,
            R.drawable.play_4,
            R.drawable.play_5,
            R.drawable.play_6,
            R.drawable.play_7,
            R.drawable.play_8,
            R.drawable.play_9,
            R.drawable.play_10,
            R.drawable.play_11,
            R.drawable.play_12,
            R.drawable.play_13,
            R.drawable.play_14,
            R.drawable.play_15,
            R.drawable.play_16,
            R.drawable.play_17,
            R.drawable.play_18,
            R.drawable.play_19,
            R.drawable.play_20,
            R.drawable.play_21,
            R.drawable.play_22,
            R.drawable.play_23,
            R.drawable.play_24,
            R.drawable.play_25,
            R.drawable.play_26
    };
    public static final int[] playCompleteIcons = new int[]{
            R.drawable.play_1_complete,
            R.drawable.play_2_complete,
            R.drawable.play_3_complete,
            R.drawable.play_4_complete,
            R.drawable.play_5_complete,
            R.drawable.play_6_complete,
            R.drawable.play_7_complete,
            R.drawable.play_8_complete,
            R.drawable.play_9_complete,
            R.drawable.play_10_complete,
            R.drawable.play_11_complete,
            R.drawable.play_12_complete,
            R.drawable.play_13_complete,
            R.drawable.play_14_complete,
            R.drawable.play_15_complete,
            R.drawable.play_16_complete,
            R.drawable.play_17_complete,
            R.drawable.play_18_complete,
            R.drawable.play_19_complete,
            R.drawable.play_20_complete,
            R.drawable.play_21_complete,
            R.drawable.play_22_complete,
            R.drawable.play_23_complete,
            R.drawable.play_24_complete,
            R.drawable.play_25_complete,
            R.drawable.play_26_complete
    };
    /**
     * The retro, expert and scrambled tables hold six icons each, so childIndex must stay within 0
     * to 5 for those groups.
     */
    public static final int[] retroIcons = new int[]{
            R.drawable.retro_1,
            R.drawable.retro_2,
            R.drawable.retro_3,
            R.drawable.retro_4,
            R.drawable.retro_5,
            R.drawable.retro_6
    };
    public static final int[] retroCompleteIcons = new int[]{
            R.drawable.retro_1_complete,
            R.drawable.retro_2_complete,
            R.drawable.retro_3_complete,
            R.drawable.retro_4_complete,
            R.drawable.retro_5_complete,
            R.drawable.retro_6_complete
    };
    public static final int[] expertIcons = new int[]{
            R.drawable.expert_1,
            R.drawable.expert_2,
            R.drawable.expert_3,
            R.drawable.expert_4,
            R.drawable.expert_5,
            R.drawable.expert_6
    };
    public static final int[] expertCompleteIcons = new int[]{
            R.drawable.expert_1_complete,
            R.drawable.expert_2_complete,
            R.drawable.expert_3_complete,
            R.drawable.expert_4_complete,
            R.drawable.expert_5_complete,
            R.drawable.expert_6_complete
    };
    public static final int[] scrambledIcons = new int[]{
            R.drawable.scrambled_1,
            R.drawable.scrambled_2,
            R.drawable.scrambled_3,
            R.drawable.scrambled_4,
            R.drawable.scrambled_5,
            R.drawable.scrambled_6
    };
    public static final int[] scrambledCompleteIcons = new int[]{
            R.drawable.scrambled_1_complete,
            R.drawable.scrambled_2_complete,
            R.drawable.scrambled_3_complete,
            R.drawable.scrambled_4_complete,
            R.drawable.scrambled_5_complete,
            R.drawable.scrambled_6_complete
    };

    /**
     * Picks the solved or unsolved table for the group and indexes it by childIndex. Group 5 or
     * any other unlisted group gets -1, and an index past the end of a table throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getIconResId(int groupIndex, int childIndex, boolean isSolved) {
        if (groupIndex == 999) {
            if (isSolved) {
                return playCompleteIcons[childIndex];
            } else {
                return playIcons[childIndex];
            }
        } else if (groupIndex == 2) {
            if (isSolved) {
                return expertCompleteIcons[childIndex];
            } else {
                return expertIcons[childIndex];
            }
        } else if (groupIndex == 0) {
            if (isSolved) {
                return retroCompleteIcons[childIndex];
            } else {
                return retroIcons[childIndex];
            }
        } else if (groupIndex == 1) {
            if (isSolved) {
                return scrambledCompleteIcons[childIndex];
            } else {
                return scrambledIcons[childIndex];
            }
        }
        return -1;
    }

    public static String getLevelFileName(int groupIndex, int childIndex) {
        String base = "play";
        if (groupIndex == 2) {
            base = "expert";
        } else if (groupIndex == 0) {
            base = "retro";
        } else if (groupIndex == 1) {
            base = "scrambled";
        }
        // For example, group 0 with child 2 gives "retro3.csv", and group 5 with child 0 gives
        // "play1.csv".
        base = base + (childIndex + 1) + ".csv";
        return base;
    }
    public static String getQuestionImageName(int groupIndex, int levelIndex, int childIndex) {
        String base = "play";
        if (groupIndex == 2) {
            base = "expert";
        } else if (groupIndex == 0) {
            base = "retro";
        } else if (groupIndex == 1) {
            base = "scrambled";
        }
        // For example, group 2, level 0, question 4 gives "expert_1_5_question.png".
        base = base + "_" + (levelIndex + 1) + "_" + (childIndex + 1) + "_question.png";
        return base;
    }

    public static String getAnswerImageName(int groupIndex, int levelIndex, int childIndex) {
        String base = "play";
        if (groupIndex == 2) {
            base = "expert";
        } else if (groupIndex == 0) {
            base = "retro";
        } else if (groupIndex == 1) {
            base = "scrambled";
        }
        // Same pattern as the question name with an _answer suffix, e.g. group 1, level 2,
        // question 0 gives "scrambled_3_1_answer.png".
        base = base + "_" + (levelIndex + 1) + "_" + (childIndex + 1) + "_answer.png";
        return base;
    }
    /**
     * Piecewise score: levels 0 and 1 cost 0. Levels 2 to 14 start at 30 and add 20 each, so level
     * 14 is 270. From level 15 the score starts at 285 and adds 15 each, so level 16 is 300.
     */
    public static int getStandardUnlockScore(int levelIndex){
        if (levelIndex==0||levelIndex==1){
            return 0;
        }
        if (levelIndex>1&&levelIndex<15){
            return 30+20*(levelIndex-2);
        }
        return 285+15*(levelIndex-15);
    }
    /**
     * Groups 0 and 1 cost 0; from group 2 it is 20 plus 10 per step, so group 3 is 30.
     */
    public static int getBonusUnlockScore(int groupIndex){
        if (groupIndex==0||groupIndex==1){
            return 0;
        }
        return 20+10*(groupIndex-2);
    }
    /**
     * Index 4 costs 10; any other is 50 plus 50 per index, so 0 is 50 and 2 is 150.
     */
    public static int getModeUnlockScore(int groupIndex){
        if (groupIndex==4){
            return 10;
        }
        return 50+50*groupIndex;
    }

    /**
     * Image host of both URL builders. The system property "logo.host" points it at another
     * server, e.g. "http://localhost:8000/".
     */
    public static String imageHost = System.getProperty("logo.host", "https://s3-us-west-2.amazonaws.com/example-assets/guess_logo/");

    public static String getQuestionImageUrl(int groupIndex, int levelIndex, int childIndex) {
        String base = "play";
        if (groupIndex == 2) {
            base = "expert";
        } else if (groupIndex == 0) {
            base = "retro";
        } else if (groupIndex == 1) {
            base = "scrambled";
        }
        // The folder and the file both use the type name, e.g. group 1, level 2, question 3 gives
        // imageHost + "scrambled/scrambled_3_4_question.png". imageHost must end with a slash for
        // this join to form a path.
        base = imageHost + base + "/" + base + "_" + (levelIndex + 1) + "_" + (childIndex + 1) + "_question.png";
        return base;
    }

    public static String getAnswerImageUrl(int groupIndex, int levelIndex, int childIndex) {
        String base = "play";
        if (groupIndex == 2) {
            base = "expert";
        } else if (groupIndex == 0) {
            base = "retro";
        } else if (groupIndex == 1) {
            base = "scrambled";
        }
        // Answer counterpart of the URL above, with the same folder and index rules.
        base = imageHost + base + "/" + base + "_" + (levelIndex + 1) + "_" + (childIndex + 1) + "_answer.png";
        return base;
    }

    /**
     * Only groups 0, 1 and 2 have a category icon; 999 and every other value give -1.
     */
    public static int getCategoryIcon(int groupIndex) {
        if (groupIndex == 2) {
            return R.drawable.ic_expert;
        } else if (groupIndex == 0) {
            return R.drawable.ic_retro;
        } else if (groupIndex == 1) {
            return R.drawable.ic_scrambled;
        }
        return -1;
    }
}
