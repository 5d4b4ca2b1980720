/*
 * Checks how Message and Msg rows are stored and loaded. Each test gets its own empty in-memory H2
 * database with both tables and saves Msg values wrapped in Message rows through save. The tests
 * assert on row counts, reloaded columns, the Messages a Msg lists, and Java serialization of a
 * loaded Message.
 */
package com.common.model;

import static org.junit.Assert.*;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.logger.Level;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.table.TableUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.*;
import java.util.Set;
import java.util.TreeSet;

public class MessageTest {

    /**
     * Shared by all tests and incremented at each setup, so every test opens a differently named
     * in-memory database with empty tables.
     */
    static int databases;
    JdbcConnectionSource source;
    Dao<Msg, Integer> msgDao;
    Dao<Message, Integer> messageDao;

    @Before
    public void openDatabase() throws Exception {
        Logger.setGlobalLogLevel(Level.WARNING);
        source = new JdbcConnectionSource("jdbc:h2:mem:test" + databases++);
        TableUtils.createTable(source, Msg.class);
        TableUtils.createTable(source, Message.class);
        msgDao = DaoManager.createDao(source, Msg.class);
        messageDao = DaoManager.createDao(source, Message.class);
    }

    @After
    public void closeDatabase() throws Exception {
        source.close();
    }

    /**
     * Marks the row as received or new, never both: receive true gives isNew false, and receive
     * false gives isNew true.
     */
    Message save(Msg msg, boolean receive) throws Exception {
        Message message = new Message();
        message.setMsg(msg);
        message.setReceive(receive);
        message.setNew(!receive);
        messageDao.create(message);
        return message;
    }

    /**
     * Gives each field a distinct value, so a reload can tell the columns apart; the two byte
     * arrays cover the binary columns.
     */
    Msg fullMsg() {
        Msg msg = new Msg();
        msg.setType(2);
        msg.setSend("a");
        msg.setUserName("A");
        msg.setSex("f");
        msg.setReceive("b");
        msg.setText("hi");
        msg.setImg(new byte[] {1, 2});
        msg.setAudio(new byte[] {3});
        msg.setAudioPath("/1.amr");
        msg.setDuration("5");
        msg.setDate("2026-12-17");
        return msg;
    }

    @Test
    public void savingAMessageInsertsItsNewMsgOnce() throws Exception {
        Msg msg = fullMsg();
        save(msg, false);
        assertNotEquals(0, msg.Id);
        // The same Msg is saved a second time and must be reused. The first save gave it an id, so
        // the counts must be one Msg row and two Message rows.
        save(msg, true);
        assertEquals(1, msgDao.countOf());
        assertEquals(2, messageDao.countOf());
    }

    @Test
    public void loadingAMessageFillsEveryColumnOfItsMsg() throws Exception {
        Message loaded = messageDao.queryForId(save(fullMsg(), true).Id);
        Msg msg = loaded.getMsg();
        assertArrayEquals(new Object[] {2, "a", "A", "f", "b", "hi", "/1.amr", "5", "2026-12-17", true, false},
                new Object[] {msg.getType(), msg.getSend(), msg.getUserName(), msg.getSex(), msg.getReceive(),
                        msg.getText(), msg.getAudioPath(), msg.getDuration(), msg.getDate(), loaded.isReceive(), loaded.isNew()});
        assertArrayEquals(new byte[] {1, 2}, msg.getImg());
        assertArrayEquals(new byte[] {3}, msg.getAudio());

        // A bare Msg with no arrays set must come back with null byte arrays, not empty ones.
        msg = messageDao.queryForId(save(new Msg(), false).Id).getMsg();
        assertNull(msg.getImg());
        assertNull(msg.getAudio());
    }

    @Test
    public void aMsgListsOnlyItsOwnMessages() throws Exception {
        Msg mine = fullMsg();
        // Set.of throws on duplicate elements, so this also fails if both saves return the same
        // id.
        Set<Integer> expected = Set.of(save(mine, false).Id, save(mine, true).Id);
        // Another Msg with its own Message, which must not appear in the first Msg's list.
        save(fullMsg(), false);
        Set<Integer> listed = new TreeSet<>();
        for (Message message : msgDao.queryForId(mine.Id).getData()) {
            listed.add(message.Id);
        }
        assertEquals(expected, listed);
    }

    @Test
    public void aLoadedMessageSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(messageDao.queryForId(save(fullMsg(), false).Id));
        }
        Msg copy = ((Message) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject()).getMsg();
        assertEquals("hi", copy.getText());
        assertArrayEquals(new byte[] {1, 2}, copy.getImg());
        assertArrayEquals(new byte[] {3}, copy.getAudio());
    }
}
