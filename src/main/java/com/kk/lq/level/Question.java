/*
 * Holds one multiple-choice question parsed from a level CSV row and passes it between Android
 * components as a Parcelable. from builds it from the row, while the Parcel constructor and
 * writeToParcel read and write the same seven fields in the same order. The getters expose the
 * choices, the answer check and two hint strings.
 */
package com.kk.lq.level;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.csv.CSVRecord;

public class Question implements Parcelable {

    private String[] extras;
    private String questionId;
    private String[] choices;
    private String answer;
    private int groupId;
    private int levelIndex;
    private int order;

    private Question() {}

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected Question(Parcel in) {
        questionId = in.readString();
        groupId = in.readInt();
        levelIndex = in.readInt();
        order = in.readInt();
        choices = in.createStringArray();
        answer = in.readString();
        extras = in.createStringArray();
    }

    /**
     * Expects four columns: id, correct answer, three '#'-separated wrong answers, then a
     * '#'-separated hint title and text. For example, "7","Red","Blue#Green#Gray" gives choices
     * Red, Blue, Green, Gray. Fewer parts than are read makes the array access throw.
     */
    public static Question from(int cat_index, int level_index, int order, CSVRecord record) {
        Question question = new Question();
        question.groupId = cat_index;
        question.levelIndex = level_index;
        question.order = order;
        question.questionId = record.get(0);
        question.answer = record.get(1);
        String[] wrongs = record.get(2).split("#");
        question.choices = new String[4];
        // The correct answer always sits at choices[0] here.
        question.choices[0] = record.get(1);
        question.choices[1] = wrongs[0];
        question.choices[2] = wrongs[1];
        question.choices[3] = wrongs[2];
        question.extras = record.get(3).split("#");
        return question;
    }

    public int getOrder() {
        return this.order;
    }

    public String getChoice(int index) {
        return this.choices[index];
    }

    public boolean checkAnswer(String choice) {
        // An exact, case-sensitive String.equals comparison.
        return answer.equals(choice);
    }

    public int getGroupId() {
        return groupId;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public String getHintTitle() {
        return extras[0];
    }

    public String getHintText() {
        return extras[1];
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, or fields come back
        // swapped.
        dest.writeString(questionId);
        dest.writeInt(groupId);
        dest.writeInt(levelIndex);
        dest.writeInt(order);
        dest.writeStringArray(choices);
        dest.writeString(answer);
        dest.writeStringArray(extras);
    }
}
