/*
 * Parses one CSV row into a Question and checks the answer, the decoy choices, case-sensitive
 * answer checking and the hint fields. It then round-trips the question through a Parcel to show
 * the hints survive being handed to another screen.
 */
package com.kk.lq.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.StringReader;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    @Test
    public void readsAnswerChoicesAndHintsFromARecord() throws Exception {
        // The quoted first field keeps its comma; the decoy and hint fields are split on '#'.
        CSVRecord record = CSVFormat.DEFAULT.parse(new StringReader(
                "7,\"Acme, Inc\",Acne#Acma#Akme,Starts with A#Sells everything\n")).iterator().next();
        // Choice 0 is the answer and the decoys follow in record order, so choice 3 is the third
        // decoy.
        Question question = Question.from(2, 3, 6, record);
        assertEquals("Acme, Inc", question.getChoice(0));
        assertEquals("Acne", question.getChoice(1));
        assertEquals("Akme", question.getChoice(3));
        assertTrue(question.checkAnswer("Acme, Inc"));
        // Answer matching is case-sensitive.
        assertFalse(question.checkAnswer("acme, inc"));
        assertFalse(question.checkAnswer("Acne"));
        assertEquals("Starts with A", question.getHintTitle());
        assertEquals("Sells everything", question.getHintText());

        // A copy passed to another screen keeps its hints.
        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        // The read position must be rewound to 0 after writing, or the reader would start past the
        // data.
        parcel.setDataPosition(0);
        Question copy = Question.CREATOR.createFromParcel(parcel);
        assertEquals("Starts with A", copy.getHintTitle());
        assertEquals("Sells everything", copy.getHintText());
    }
}
