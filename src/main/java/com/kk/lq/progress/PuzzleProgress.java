/*
 * Tracks a player's puzzle progress across the normal mode and four bonus modes: a state per
 * level, a timestamp per group, a hint balance with spending per mode, and two countdown
 * deadlines. Each mutator updates its field in memory and then writes that field to the "account"
 * prefs group through PrefsHelper; loadFromPrefs reads the fields back, while load() clears the
 * group and resets everything to defaults. Public methods that take a type code use a switch to
 * pick a private helper for that mode. Each helper addresses a flat state array as group times
 * group size plus offset, with groups of 25 for normal and 15 for bonus modes. Unlock checks
 * compare those counts with thresholds from LevelResources.
 */
package com.kk.lq.progress;

import com.veltetor.app.App;

import com.veltetor.app.LevelResources;
import org.qq.alib.core.IntList;
import org.qq.alib.core.PrefsHelper;
import org.qq.alib.presenter.Model;

// Mode codes: 999 = normal, 0 = retro, 1 = scrambled, 2 = expert, 3 = categorized.
// Level states: 0 = open, 1 = solved, 2 = hint used.
public class PuzzleProgress extends Model {

  /**
   * Both are deadlines in epoch milliseconds; 0 means no deadline has been set, and the ready
   * checks treat that as ready.
   */
  private long dailyTime = 0L, quarterTime = 0L;

  /**
   * hints is the balance the player can spend, starting at 20; hintCostNormal adds up the hints
   * spent in type 999.
   */
  private int hints = 20, hintCostNormal = 0;

  /**
   * Hints spent per bonus mode, indexed directly by the bonus type code 0 to 3.
   */
  private int[] hintCostBonus = new int[4];

  /**
   * 26 groups of 25 levels, so level j of group i sits at i*25+j; each entry holds a level state
   * code.
   */
  private int[] normalStates = new int[650];
  /**
   * One timestamp per group, set to the current time by saveTimestamp and read back by
   * getTimestamp.
   */
  private long[] normalTimes = new long[26];

  /**
   * Each bonus mode holds 6 groups of 15 levels in 90 entries; its 26-slot timestamp array is
   * indexed by group.
   */
  private int[] retroStates = new int[90];
  private long[] retroTimes = new long[26];

  private int[] expertStates = new int[90];
  private long[] expertTimes = new long[26];

  private int[] scrambledStates = new int[90];
  private long[] scrambledTimes = new long[26];

  private int[] categorizedStates = new int[90];
  private long[] categorizedTimes = new long[26];

  /**
   * Counts state 1 only, so hinted levels (state 2) are not counted as done.
   */
  private int countCategorizedDone() {
    int n = 0;
    for (int i = 0, len = categorizedStates.length; i < len; i++) {
      if (categorizedStates[i] == 1) {
        n++;
      }
    }
    return n;
  }

  /**
   * Scans indices i*15 up to i*15+14; group 2 covers indices 30 to 44.
   */
  private int countExpertDoneInGroup(int i) {
    int n = 0;
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (expertStates[j] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countExpertDone() {
    int n = 0;
    for (int i = 0, len = expertStates.length; i < len; i++) {
      if (expertStates[i] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countScrambledDoneInGroup(int i) {
    int n = 0;
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (scrambledStates[j] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countScrambledDone() {
    int n = 0;
    for (int i = 0, len = scrambledStates.length; i < len; i++) {
      if (scrambledStates[i] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countRetroDoneInGroup(int i) {
    int n = 0;
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (retroStates[j] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countRetroDone() {
    int n = 0;
    for (int i = 0, len = retroStates.length; i < len; i++) {
      if (retroStates[i] == 1) {
        n++;
      }
    }
    return n;
  }

  /**
   * Normal groups span 25 entries, so group 3 scans indices 75 to 99.
   */
  private int countNormalDoneInGroup(int i) {
    int n = 0;
    int s = i * 25;
    int e = s + 25;
    for (int j = s; j < e; j++) {
      if (normalStates[j] == 1) {
        n++;
      }
    }
    return n;
  }

  private int countNormalDone() {
    int n = 0;
    for (int i = 0, len = normalStates.length; i < len; i++) {
      if (normalStates[i] == 1) {
        n++;
      }
    }
    return n;
  }

  /**
   * Stamps group idx with the current time and then saves the whole array under ts_scrambled.
   */
  private void saveScrambledTime(int idx) {
    scrambledTimes[idx] = System.currentTimeMillis();
    PrefsHelper.getInstance().putLongArray("account", "ts_scrambled", scrambledTimes);
  }

  /**
   * Calls isGroupUnlocked for each of the six group ids, which recomputes the sum of completed
   * levels on every call.
   */
  private int countUnlockedCategorizedGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isGroupUnlocked(3, i)) {
        n++;
      }
    }
    return n;
  }

  private void saveRetroTime(int idx) {
    retroTimes[idx] = System.currentTimeMillis();
    PrefsHelper.getInstance().putLongArray("account", "ts_retro", retroTimes);
  }

  private int countUnlockedExpertGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isGroupUnlocked(2, i)) {
        n++;
      }
    }
    return n;
  }

  private void saveExpertTime(int idx) {
    expertTimes[idx] = System.currentTimeMillis();
    PrefsHelper.getInstance().putLongArray("account", "ts_expert", expertTimes);
  }

  private int countUnlockedScrambledGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isGroupUnlocked(1, i)) {
        n++;
      }
    }
    return n;
  }

  private void saveCategorizedTime(int idx) {
    categorizedTimes[idx] = System.currentTimeMillis();
    PrefsHelper.getInstance().putLongArray("account", "ts_categorized", categorizedTimes);
  }

  private int countUnlockedRetroGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isGroupUnlocked(0, i)) {
        n++;
      }
    }
    return n;
  }

  private void saveNormalTime(int idx) {
    normalTimes[idx] = System.currentTimeMillis();
    PrefsHelper.getInstance().putLongArray("account", "ts_normal", normalTimes);
  }

  /**
   * Normal mode has 26 group ids, each checked against getStandardUnlockScore.
   */
  private int countUnlockedNormalLevels() {
    int n = 0;
    for (int i = 0; i < 26; i++) {
      if (isGroupUnlocked(999, i)) {
        n++;
      }
    }
    return n;
  }

  /**
   * Same rule as listAffordableLevels over ids 0 to 5, using getBonusUnlockScore as the
   * threshold and the scrambled level sum as the count.
   */
  private int[] listScrambledAffordableGroups(int spent) {
    IntList list = new IntList(5);
    for (int i = 0; i < 6; i++) {
      // The level sum is recomputed on each pass; an id qualifies when its threshold is above
      // spent and no greater than that sum.
      if (spent < LevelResources.getBonusUnlockScore(i) && countCompleteScrambledGroups() >= LevelResources.getBonusUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  private int countCategorizedCompleteGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isCategorizedGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int[] listExpertAffordableGroups(int spent) {
    IntList list = new IntList(5);
    for (int i = 0; i < 6; i++) {
      if (spent < LevelResources.getBonusUnlockScore(i) && countCompleteExpertGroups() >= LevelResources.getBonusUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  /**
   * Counts whole groups, giving the same result as countExpertGroupsComplete.
   */
  private int countExpertCompleteGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isExpertGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int[] listCategorizedAffordableGroups(int spent) {
    IntList list = new IntList(5);
    for (int i = 0; i < 6; i++) {
      if (spent < LevelResources.getBonusUnlockScore(i) && countCompleteCategorizedGroups() >= LevelResources.getBonusUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  private int countScrambledCompleteGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isScrambledGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int[] listRetroAffordableGroups(int spent) {
    IntList list = new IntList(5);
    for (int i = 0; i < 6; i++) {
      if (spent < LevelResources.getBonusUnlockScore(i) && countCompleteRetroGroups() >= LevelResources.getBonusUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  private int countRetroCompleteGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isRetroGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  /**
   * Same rule over all 26 ids, using getStandardUnlockScore as the threshold and countUnlockedLevels as the
   * count.
   */
  private int[] listNormalAffordableLevels(int spent) {
    IntList list = new IntList(5);
    for (int i = 0; i < 26; i++) {
      // Thresholds of 5 and 12, spent 5 and a sum of 15 add only the id whose threshold is 12.
      if (spent < LevelResources.getStandardUnlockScore(i) && countUnlockedLevels() >= LevelResources.getStandardUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  private int countNormalCompleteGroups() {
    int n = 0;
    for (int i = 0; i < 26; i++) {
      if (isNormalGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  /**
   * Turns (group, offset) into one index: group 3, offset 4 gives 79. An open or hinted level
   * becomes solved and the array is saved. An already solved level returns false and writes
   * nothing, so the true result marks only the first solve.
   */
  private boolean solveNormal(int i, int j) {
    i *= 25;
    i += j;
    if (normalStates[i] == 2 || normalStates[i] == 0) {
      normalStates[i] = 1;
      PrefsHelper.getInstance().putIntArray("account", "q_normal", normalStates);
      return true;
    }
    return false;
  }

  /**
   * Bonus groups are 15 wide, so group 2, offset 7 gives index 37; otherwise the same rule as
   * solveNormal.
   */
  private boolean solveRetro(int i, int j) {
    i *= 15;
    i += j;
    if (retroStates[i] == 2 || retroStates[i] == 0) {
      retroStates[i] = 1;
      PrefsHelper.getInstance().putIntArray("account", "q_retro", retroStates);
      return true;
    }
    return false;
  }

  private boolean solveExpert(int i, int j) {
    i *= 15;
    i += j;
    if (expertStates[i] == 2 || expertStates[i] == 0) {
      expertStates[i] = 1;
      PrefsHelper.getInstance().putIntArray("account", "q_expert", expertStates);
      return true;
    }
    return false;
  }

  private boolean solveScrambled(int i, int j) {
    i *= 15;
    i += j;
    if (scrambledStates[i] == 2 || scrambledStates[i] == 0) {
      scrambledStates[i] = 1;
      PrefsHelper.getInstance().putIntArray("account", "q_scrambled", scrambledStates);
      return true;
    }
    return false;
  }

  private boolean solveCategorized(int i, int j) {
    i *= 15;
    i += j;
    if (categorizedStates[i] == 2 || categorizedStates[i] == 0) {
      categorizedStates[i] = 1;
      PrefsHelper.getInstance().putIntArray("account", "q_categorized", categorizedStates);
      return true;
    }
    return false;
  }

  /**
   * Only an open level becomes hinted. Solved or already hinted levels are left as they are and
   * nothing is written, so a hint can never undo a solve.
   */
  private void hintScrambled(int i, int j) {
    i *= 15;
    i += j;
    if (scrambledStates[i] == 0) {
      scrambledStates[i] = 2;
      PrefsHelper.getInstance().putIntArray("account", "q_scrambled", scrambledStates);
    }
  }

  private void hintRetro(int i, int j) {
    i *= 15;
    i += j;
    if (retroStates[i] == 0) {
      retroStates[i] = 2;
      PrefsHelper.getInstance().putIntArray("account", "q_retro", retroStates);
    }
  }

  /**
   * True only when all 15 entries are state 1; a single hinted or open level keeps the group
   * incomplete.
   */
  private boolean isExpertGroupComplete(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (expertStates[j] != 1) {
        return false;
      }
    }
    return true;
  }

  private void hintExpert(int i, int j) {
    i *= 15;
    i += j;
    if (expertStates[i] == 0) {
      expertStates[i] = 2;
      PrefsHelper.getInstance().putIntArray("account", "q_expert", expertStates);
    }
  }

  private boolean isCategorizedGroupComplete(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (categorizedStates[j] != 1) {
        return false;
      }
    }
    return true;
  }

  private void hintCategorized(int i, int j) {
    i *= 15;
    i += j;
    if (categorizedStates[i] == 0) {
      categorizedStates[i] = 2;
      PrefsHelper.getInstance().putIntArray("account", "q_categorized", categorizedStates);
    }
  }

  private boolean isScrambledGroupComplete(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (scrambledStates[j] != 1) {
        return false;
      }
    }
    return true;
  }

  private void hintNormal(int i, int j) {
    i *= 25;
    i += j;
    if (normalStates[i] == 0) {
      normalStates[i] = 2;
      PrefsHelper.getInstance().putIntArray("account", "q_normal", normalStates);
    }
  }

  private boolean isRetroGroupComplete(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (retroStates[j] != 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Same rule over 25 entries, starting at i*25.
   */
  private boolean isNormalGroupComplete(int i) {
    int s = i * 25;
    int e = s + 25;
    for (int j = s; j < e; j++) {
      if (normalStates[j] != 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the offset of the first open level within the group, not the flat index. When no level
   * is open it also returns 0, the same value as when offset 0 is open.
   */
  private int findFirstEmptyNormal(int i) {
    int s = i * 25;
    int e = s + 25;
    for (int j = s; j < e; j++) {
      if (normalStates[j] == 0) {
        return j - s;
      }
    }
    return 0;
  }

  /**
   * Counts groups in which every level is solved, unlike countCompleteScrambledGroups, which adds
   * up solved levels.
   */
  private int countScrambledGroupsComplete() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isScrambledGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int findFirstEmptyRetro(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (retroStates[j] == 0) {
        return j - s;
      }
    }
    return 0;
  }

  private int countRetroGroupsComplete() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isRetroGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int findFirstEmptyExpert(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (expertStates[j] == 0) {
        return j - s;
      }
    }
    return 0;
  }

  private int countCategorizedGroupsComplete() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isCategorizedGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int findFirstEmptyScrambled(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (scrambledStates[j] == 0) {
        return j - s;
      }
    }
    return 0;
  }

  private int countExpertGroupsComplete() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (isExpertGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int findFirstEmptyCategorized(int i) {
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (categorizedStates[j] == 0) {
        return j - s;
      }
    }
    return 0;
  }

  private int countNormalGroupsComplete() {
    int n = 0;
    for (int i = 0; i < 26; i++) {
      if (isNormalGroupComplete(i)) {
        n++;
      }
    }
    return n;
  }

  private int countCategorizedDoneInGroup(int i) {
    int n = 0;
    int s = i * 15;
    int e = s + 15;
    for (int j = s; j < e; j++) {
      if (categorizedStates[j] == 1) {
        n++;
      }
    }
    return n;
  }

  /**
   * Calls clear on the account group, then resets every in-memory field to its initial value.
   * Nothing is read back from prefs here.
   */
  @Override
  public void load() {
    PrefsHelper.getInstance().clear("account");
    dailyTime = 0;
    quarterTime = 0;
    hints = 20;
    hintCostNormal = 0;
    hintCostBonus = new int[4];
    normalStates = new int[650];
    normalTimes = new long[26];
    retroStates = new int[90];
    retroTimes = new long[26];
    expertStates = new int[90];
    expertTimes = new long[26];
    scrambledStates = new int[90];
    scrambledTimes = new long[26];
    categorizedStates = new int[90];
    categorizedTimes = new long[26];
  }

  /**
   * Uses the same normal-level sum as isGroupUnlocked(999), but against getModeUnlockScore(id).
   */
  public boolean hasEnoughTotalStars(int id) {
    int n = countUnlockedLevels();
    return n >= LevelResources.getModeUnlockScore(id);
  }

  /**
   * Bonus types compare a solved-level sum with getBonusUnlockScore(id), and 999 compares
   * countUnlockedLevels with getStandardUnlockScore(id). Any other type is never unlocked.
   */
  public boolean isGroupUnlocked(int type, int id) {
    switch (type) {
    case 0:
    {
      return countCompleteRetroGroups() >= LevelResources.getBonusUnlockScore(id);
    }
    case 1:
    {
      return countCompleteScrambledGroups() >= LevelResources.getBonusUnlockScore(id);
    }
    case 2:
    {
      return countCompleteExpertGroups() >= LevelResources.getBonusUnlockScore(id);
    }
    case 3:
    {
      return countCompleteCategorizedGroups() >= LevelResources.getBonusUnlockScore(id);
    }
    case 999:
    {
      return countUnlockedLevels() >= LevelResources.getStandardUnlockScore(id);
    }
    }
    return false;
  }

  /**
   * Passes the call to the solve helper for the mode; an unknown type returns false without
   * touching any state.
   */
  public boolean solveLevel(int type, int i, int j) {
    if (type == 999) {
      return solveNormal(i, j);
    } else {
      switch (type) {
      case 0:
      {
        return solveRetro(i, j);
      }
      case 1:
      {
        return solveScrambled(i, j);
      }
      case 2:
      {
        return solveExpert(i, j);
      }
      case 3:
      {
        return solveCategorized(i, j);
      }
      }
    }
    return false;
  }

  /**
   * Counts state 0 only, so a group whose unsolved levels were all hinted reports 0 here.
   */
  public int countEmptyNormal(int i) {
    int s = i * 25;
    int e = s + 25;
    int n = 0;
    for (int j = s; j < e; j++) {
      if (normalStates[j] == 0) {
        n++;
      }
    }
    return n;
  }

  /**
   * Reads each key of the account group. A null result keeps the current value, while a stored
   * array is copied element by element, so it must hold at least as many entries as its loop reads
   * or an ArrayIndexOutOfBoundsException follows.
   */
  public void loadFromPrefs() {
    // Scalar values fall back to the same defaults the fields start with when a key is absent.
    hints = PrefsHelper.getInstance().getInt("account", "hint", 20);
    dailyTime = PrefsHelper.getInstance().getLong("account", "ts_daily", 0L);
    quarterTime = PrefsHelper.getInstance().getLong("account", "ts_15min", 0L);
    hintCostNormal = PrefsHelper.getInstance().getInt("account", "hint_cost_in_normal", 0);
    // di is reused for every int array read below.
    int[] di = PrefsHelper.getInstance().getIntArray("account", "hint_cost_in_bonus");
    if (di != null) {
      for (int i = 0; i < 4; i++) {
        hintCostBonus[i] = di[i];
      }
    }
    // The state arrays are copied into the existing arrays rather than replaced, so the 650 and 90
    // lengths stay fixed.
    di = PrefsHelper.getInstance().getIntArray("account", "q_normal");
    if (di != null) {
      for (int i = 0; i < 650; i++) {
        normalStates[i] = di[i];
      }
    }
    long[] l = PrefsHelper.getInstance().getLongArray("account", "ts_normal");
    if (l != null) {
      for (int i = 0; i < 26; i++) {
        normalTimes[i] = l[i];
      }
    }
    di = PrefsHelper.getInstance().getIntArray("account", "q_expert");
    if (di != null) {
      for (int i = 0; i < 90; i++) {
        expertStates[i] = di[i];
      }
    }
    // For each bonus mode only the first six timestamps are copied, one per bonus group.
    l = PrefsHelper.getInstance().getLongArray("account", "ts_expert");
    if (l != null) {
      for (int i = 0; i < 6; i++) {
        expertTimes[i] = l[i];
      }
    }
    di = PrefsHelper.getInstance().getIntArray("account", "q_retro");
    if (di != null) {
      for (int i = 0; i < 90; i++) {
        retroStates[i] = di[i];
      }
    }
    l = PrefsHelper.getInstance().getLongArray("account", "ts_retro");
    if (l != null) {
      for (int i = 0; i < 6; i++) {
        retroTimes[i] = l[i];
      }
    }
    di = PrefsHelper.getInstance().getIntArray("account", "q_categorized");
    if (di != null) {
      for (int i = 0; i < 90; i++) {
        categorizedStates[i] = di[i];
      }
    }
    l = PrefsHelper.getInstance().getLongArray("account", "ts_categorized");
    if (l != null) {
      for (int i = 0; i < 6; i++) {
        categorizedTimes[i] = l[i];
      }
    }
    di = PrefsHelper.getInstance().getIntArray("account", "q_scrambled");
    if (di != null) {
      for (int i = 0; i < 90; i++) {
        scrambledStates[i] = di[i];
      }
    }
    l = PrefsHelper.getInstance().getLongArray("account", "ts_scrambled");
    if (l != null) {
      for (int i = 0; i < 6; i++) {
        scrambledTimes[i] = l[i];
      }
    }
  }

  /**
   * Unknown types are ignored, and nothing is written.
   */
  public void hintLevel(int type, int i, int j) {
    if (type == 999) {
      hintNormal(i, j);
    } else {
      switch (type) {
      case 0:
      {
        hintRetro(i, j);
        break;
      }
      case 1:
      {
        hintScrambled(i, j);
        break;
      }
      case 2:
      {
        hintExpert(i, j);
        break;
      }
      case 3:
      {
        hintCategorized(i, j);
        break;
      }
      }
    }
  }

  /**
   * Unknown types report false, the same as an incomplete group.
   */
  public boolean isGroupComplete(int type, int i) {
    if (type == 999) {
      return isNormalGroupComplete(i);
    } else {
      switch (type) {
      case 0:
      {
        return isRetroGroupComplete(i);
      }
      case 1:
      {
        return isScrambledGroupComplete(i);
      }
      case 2:
      {
        return isExpertGroupComplete(i);
      }
      case 3:
      {
        return isCategorizedGroupComplete(i);
      }
      }
    }
    return false;
  }

  /**
   * Adds up fully solved groups of the normal, expert, retro and scrambled modes; categorized
   * groups are not part of this sum.
   */
  public int totalCompleted() {
    return countNormalGroupsComplete() + countExpertGroupsComplete() + countRetroGroupsComplete() + countScrambledGroupsComplete();
  }

  public int countEmptyRetro(int i) {
    int s = i * 15;
    int e = s + 15;
    int n = 0;
    for (int j = s; j < e; j++) {
      if (retroStates[j] == 0) {
        n++;
      }
    }
    return n;
  }

  /**
   * Unknown types return 0, which callers cannot tell apart from a first open level at offset 0.
   */
  public int findFirstEmpty(int type, int i) {
    if (type == 999) {
      return findFirstEmptyNormal(i);
    } else {
      switch (type) {
      case 0:
      {
        return findFirstEmptyRetro(i);
      }
      case 1:
      {
        return findFirstEmptyScrambled(i);
      }
      case 2:
      {
        return findFirstEmptyExpert(i);
      }
      case 3:
      {
        return findFirstEmptyCategorized(i);
      }
      }
    }
    return 0;
  }

  /**
   * Adds the unlocked group counts for the normal, retro, scrambled and expert modes; each count
   * calls isGroupUnlocked once per id.
   */
  public int countUnlockedGroupsAll() {
    return countUnlockedNormalLevels() + countUnlockedRetroGroups() + countUnlockedScrambledGroups() + countUnlockedExpertGroups();
  }

  public int countEmptyExpert(int i) {
    int s = i * 15;
    int e = s + 15;
    int n = 0;
    for (int j = s; j < e; j++) {
      if (expertStates[j] == 0) {
        n++;
      }
    }
    return n;
  }

  /**
   * Hinted levels are not open, so this can reach 0 before a group is fully solved.
   */
  public int countEmptyInType(int type, int i) {
    if (type == 999) {
      return countEmptyNormal(i);
    } else {
      switch (type) {
      case 0:
      {
        return countEmptyRetro(i);
      }
      case 1:
      {
        return countEmptyScrambled(i);
      }
      case 2:
      {
        return countEmptyExpert(i);
      }
      case 3:
      {
        return countEmptyCategorized(i);
      }
      }
    }
    return 0;
  }

  /**
   * Counts every state-1 entry across all five arrays, so the total is at most levelCountAll.
   */
  public int countDoneAll() {
    return countNormalDone() + countCategorizedDone() + countExpertDone() + countRetroDone() + countScrambledDone();
  }

  public int countEmptyScrambled(int i) {
    int s = i * 15;
    int e = s + 15;
    int n = 0;
    for (int j = s; j < e; j++) {
      if (scrambledStates[j] == 0) {
        n++;
      }
    }
    return n;
  }

  /**
   * i is a group index; unknown types return 0, the same as a group that was never stamped.
   */
  public long getTimestamp(int type, int i) {
    if (type == 999) {
      return normalTimes[i];
    } else {
      switch (type) {
      case 0:
      {
        return retroTimes[i];
      }
      case 1:
      {
        return scrambledTimes[i];
      }
      case 2:
      {
        return expertTimes[i];
      }
      case 3:
      {
        return categorizedTimes[i];
      }
      }
    }
    return 0;
  }

  public int levelCountAll() {
    // Equals the 650 normal levels plus four bonus arrays of 90: 650 + 360 = 1010.
    return 1010;
  }

  public int countEmptyCategorized(int i) {
    int s = i * 15;
    int e = s + 15;
    int n = 0;
    for (int j = s; j < e; j++) {
      if (categorizedStates[j] == 0) {
        n++;
      }
    }
    return n;
  }

  /**
   * Unknown types return 0.
   */
  public int countDoneInType(int type, int i) {
    if (type == 999) {
      return countNormalDoneInGroup(i);
    } else {
      switch (type) {
      case 0:
      {
        return countRetroDoneInGroup(i);
      }
      case 1:
      {
        return countScrambledDoneInGroup(i);
      }
      case 2:
      {
        return countExpertDoneInGroup(i);
      }
      case 3:
      {
        return countCategorizedDoneInGroup(i);
      }
      }
    }
    return 0;
  }

  public int getHintsUsed() {
    // Total hints spent across all modes, independent of the current balance.
    return hintCostNormal + hintCostBonus[0] + hintCostBonus[1] + hintCostBonus[2] + hintCostBonus[3];
  }

  /**
   * Saves the new balance at once under the key hint.
   */
  public void addHints(int n) {
    hints += n;
    PrefsHelper.getInstance().putInt("account", "hint", hints);
  }

  /**
   * Takes n from the balance and records the spend against the mode. Type must be 999 or a bonus
   * code 0 to 3, because any other value indexes hintCostBonus directly. The balance is written
   * first, then the cost for the mode.
   */
  public void spendHints(int type, int n) {
    hints -= n;
    PrefsHelper.getInstance().putInt("account", "hint", hints);
    if (type == 999) {
      hintCostNormal += n;
      PrefsHelper.getInstance().putInt("account", "hint_cost_in_normal", hintCostNormal);
    } else {
      hintCostBonus[type] += n;
      PrefsHelper.getInstance().putIntArray("account", "hint_cost_in_bonus", hintCostBonus);
    }
  }

  /**
   * Returns a number of fully solved groups, whereas countCompleteGroupsOfType returns sums of
   * solved levels.
   */
  public int countCompletedGroupsOfType(int type) {
    if (type == 999) {
      return countNormalGroupsComplete();
    } else {
      switch (type) {
      case 0:
      {
        return countRetroGroupsComplete();
      }
      case 1:
      {
        return countScrambledGroupsComplete();
      }
      case 2:
      {
        return countExpertGroupsComplete();
      }
      case 3:
      {
        return countCategorizedGroupsComplete();
      }
      }
    }
    return 0;
  }

  public void startQuarterTimer() {
    // The deadline is now plus 900000 ms, which is 15 minutes; it is stored as an absolute time
    // under ts_15min, so it still holds after a restart and loadFromPrefs.
    quarterTime = System.currentTimeMillis() + 900000L;
    PrefsHelper.getInstance().putLong("account", "ts_15min", quarterTime);
  }

  /**
   * Unknown types write nothing.
   */
  public void saveTimestamp(int type, int i) {
    if (type == 999) {
      saveNormalTime(i);
    } else {
      switch (type) {
      case 0:
      {
        saveRetroTime(i);
        break;
      }
      case 1:
      {
        saveScrambledTime(i);
        break;
      }
      case 2:
      {
        saveExpertTime(i);
        break;
      }
      case 3:
      {
        saveCategorizedTime(i);
        break;
      }
      }
    }
  }

  public boolean isQuarterReady() {
    // Ready when no deadline was ever set or when the current time has reached the stored
    // deadline.
    return quarterTime == 0 || System.currentTimeMillis() - quarterTime >= 0;
  }

  /**
   * Lists bonus ids 0 to 4 whose getModeUnlockScore threshold is above spent but already reached by
   * countUnlockedLevels, so only ids unlocked since spent was recorded appear. With thresholds 0,
   * 10 and 20, spent 10 and a count of 25, only id 2 is returned.
   */
  public int[] listAffordableLevels(int spent) {
    IntList list = new IntList(5);
    int n = countUnlockedLevels();
    for (int i = 0; i < 5; i++) {
      if (spent < LevelResources.getModeUnlockScore(i) && n >= LevelResources.getModeUnlockScore(i)) {
        list.add(i);
      }
    }
    return list.toArray();
  }

  /**
   * Unknown types return null rather than an empty array, so callers must check for it.
   */
  public int[] listAffordableByType(int type, int spent) {
    if (type == 999) {
      return listNormalAffordableLevels(spent);
    } else {
      switch (type) {
      case 0:
      {
        return listRetroAffordableGroups(spent);
      }
      case 1:
      {
        return listScrambledAffordableGroups(spent);
      }
      case 2:
      {
        return listExpertAffordableGroups(spent);
      }
      case 3:
      {
        return listCategorizedAffordableGroups(spent);
      }
      }
    }
    return null;
  }

  /**
   * Unknown types return 0.
   */
  public int countDoneByType(int type) {
    if (type == 999) {
      return countNormalDone();
    } else {
      switch (type) {
      case 0:
      {
        return countRetroDone();
      }
      case 1:
      {
        return countScrambledDone();
      }
      case 2:
      {
        return countExpertDone();
      }
      case 3:
      {
        return countCategorizedDone();
      }
      }
    }
    return 0;
  }

  public String formatQuarterRemaining() {
    // With 125 seconds left, m = 2 and s = 5, which gives 02:05.
    long ms = quarterTime - System.currentTimeMillis();
    int s = (int) ms / 1000;
    // Once the deadline has passed, or when none was set, the result is an empty string.
    if (s <= 0) {
      return "";
    }
    int m = s / 60;
    String str = (m >= 10 ? "" : "0") + m + ":";
    s %= 60;
    return str + (s >= 10 ? "" : "0") + s;
  }

  /**
   * 26 groups of 25 for normal, and 6 groups of 15 for every other code, unknown codes included.
   */
  public int levelCountOf(int type) {
    if (type == 999) {
      return 650;
    }
    return 90;
  }

  public void updateDaily() {
    // Stores the value App reports for midnight; isDailyReady then waits until the clock reaches
    // that instant.
    dailyTime = App.getInstance().getMidnightMillis();
    PrefsHelper.getInstance().putLong("account", "ts_daily", dailyTime);
  }

  /**
   * Unknown types return 0.
   */
  public int countUnlockedOfType(int type) {
    if (type == 999) {
      return countUnlockedNormalLevels();
    } else {
      switch (type) {
      case 0:
      {
        return countUnlockedRetroGroups();
      }
      case 1:
      {
        return countUnlockedScrambledGroups();
      }
      case 2:
      {
        return countUnlockedExpertGroups();
      }
      case 3:
      {
        return countUnlockedCategorizedGroups();
      }
      }
    }
    return 0;
  }

  public boolean isDailyReady() {
    // Same rule as isQuarterReady, applied to the daily deadline.
    return dailyTime == 0 || System.currentTimeMillis() - dailyTime >= 0;
  }

  /**
   * Counts whole groups; unknown types return 0.
   */
  public int countCompleteOfType(int type) {
    if (type == 999) {
      return countNormalCompleteGroups();
    } else {
      switch (type) {
      case 0:
      {
        return countRetroCompleteGroups();
      }
      case 1:
      {
        return countScrambledCompleteGroups();
      }
      case 2:
      {
        return countExpertCompleteGroups();
      }
      case 3:
      {
        return countCategorizedCompleteGroups();
      }
      }
    }
    return 0;
  }

  public String formatDailyRemaining() {
    long ms = dailyTime - System.currentTimeMillis();
    // 3725 seconds left gives h = 1, m = 2 and s = 5, returned as 01:02:05; hours are not wrapped
    // at 24.
    int s = (int) ms / 1000;
    if (s <= 0) {
      return "";
    }
    int h = s / 60 / 60;
    String str = (h >= 10 ? "" : "0") + h + ":";
    int m = s / 60 % 60;
    str += (m >= 10 ? "" : "0") + m + ":";
    s %= 60;
    return str + (s >= 10 ? "" : "0") + s;
  }

  public int getHints() {
    return hints;
  }

  /**
   * Same indexing rule as spendHints: type 999 or 0 to 3.
   */
  public int getHintCost(int type) {
    if (type == 999) {
      return hintCostNormal;
    }
    return hintCostBonus[type];
  }

  // Sum of solved levels over groups that have no open level left.
  public int countUnlockedLevels() {
    int n = 0;
    for (int i = 0; i < 26; i++) {
      // A group counts once it has no state-0 entry. Hinted levels neither block it nor add to the
      // sum, so 24 solved levels and 1 hinted level add 24.
      if (countEmptyNormal(i) <= 0) {
        n += countNormalDoneInGroup(i);
      }
    }
    return n;
  }

  /**
   * For 999 this returns the normal sum of completed levels, in line with the bonus branches,
   * which also return sums of levels rather than counts of groups.
   */
  public int countCompleteGroupsOfType(int type) {
    if (type == 999) {
      return countUnlockedLevels();
    } else {
      switch (type) {
      case 0:
      {
        return countCompleteRetroGroups();
      }
      case 1:
      {
        return countCompleteScrambledGroups();
      }
      case 2:
      {
        return countCompleteExpertGroups();
      }
      case 3:
      {
        return countCompleteCategorizedGroups();
      }
      }
    }
    return 0;
  }

  /**
   * Returns solved levels summed over retro groups that have no open level, not a number of
   * groups. Two fully solved groups give 30; a group with one open level adds nothing.
   * isGroupUnlocked compares this sum with getBonusUnlockScore.
   */
  public int countCompleteRetroGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (countEmptyRetro(i) <= 0) {
        n += countRetroDoneInGroup(i);
      }
    }
    return n;
  }

  /**
   * Same rule as countCompleteRetroGroups: a group with 13 solved and 2 hinted levels has no open
   * entry and adds 13.
   */
  public int countCompleteExpertGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (countEmptyExpert(i) <= 0) {
        n += countExpertDoneInGroup(i);
      }
    }
    return n;
  }

  /**
   * Feeds isGroupUnlocked(1) and listScrambledAffordableGroups.
   */
  public int countCompleteScrambledGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (countEmptyScrambled(i) <= 0) {
        n += countScrambledDoneInGroup(i);
      }
    }
    return n;
  }

  /**
   * The only sum of categorized levels; isGroupUnlocked(3) and listCategorizedAffordableGroups
   * read it.
   */
  public int countCompleteCategorizedGroups() {
    int n = 0;
    for (int i = 0; i < 6; i++) {
      if (countEmptyCategorized(i) <= 0) {
        n += countCategorizedDoneInGroup(i);
      }
    }
    return n;
  }

  /**
   * Adds the level sums for the normal, expert, scrambled and retro modes; categorized levels are
   * not part of this total.
   */
  public int sumUnlockedCounts() {
    int n = 0;
    n += countUnlockedLevels();
    n += countCompleteExpertGroups();
    n += countCompleteScrambledGroups();
    return n + countCompleteRetroGroups();
  }

  /**
   * Same as sumUnlockedCounts without the normal-mode sum.
   */
  public int sumCompleteCounts() {
    int n = 0;
    n += countCompleteExpertGroups();
    n += countCompleteScrambledGroups();
    return n + countCompleteRetroGroups();
  }

}
