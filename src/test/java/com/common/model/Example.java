/*
 * Runs a small demo against an in-memory H2 database. It creates the tables for both entity
 * classes and saves two Message rows that share one Msg. It then prints one reloaded Message and
 * the number of Messages listed under that Msg.
 */
package com.common.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.logger.Level;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.table.TableUtils;

/**
 * The caller's part: an H2 database in memory stands in for the back end's database.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Lowers the library's logging to warnings, so the printed lines are not mixed with
        // table-creation logs.
        Logger.setGlobalLogLevel(Level.WARNING);
        try (JdbcConnectionSource source = new JdbcConnectionSource("jdbc:h2:mem:example")) {
            TableUtils.createTable(source, Msg.class);
            TableUtils.createTable(source, Message.class);
            Dao<Msg, Integer> msgDao = DaoManager.createDao(source, Msg.class);
            Dao<Message, Integer> messageDao = DaoManager.createDao(source, Message.class);

            Msg msg = new Msg();
            msg.setType(1);
            msg.setSend("alice");
            msg.setReceive("bob");
            msg.setText("hello");
            msg.setDate("2026-12-17 10:00");
            Message sent = new Message();
            sent.setMsg(msg);
            sent.setNew(true);
            // Msg is never created through msgDao. The lookup at the end finds it only if creating
            // a Message also stores its Msg and fills msg.Id.
            messageDao.create(sent);
            Message received = new Message();
            received.setMsg(msg);
            received.setReceive(true);
            messageDao.create(received);

            Message loaded = messageDao.queryForId(sent.Id);
            System.out.println(loaded);
            System.out.println("Messages of Msg " + msg.Id + ": " + msgDao.queryForId(msg.Id).getData().size());
        }
    }
}
