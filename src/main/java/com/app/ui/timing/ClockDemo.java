/*
 * Prints a message about the system clock's ordering, spins empty loops, returns the current date,
 * prints a greeting and throws a wrapped exception. Each behaviour appears in several same-bodied
 * variants: Second, Third, and so on. No method reads or writes shared state, so they can be
 * called in any order.
 */
package com.app.ui.timing;

import java.util.Date;

public class ClockDemo {

    /**
     * Each comparison reads the clock again, so three readings are taken. If the second is not
     * behind the first, the third decides: equal to the first means "stood still", anything else
     * means "moving forward".
     */
    void checkClockOrder() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else {
        if (System.currentTimeMillis() == now) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); } }}

    void spinIdle() {
        // The empty body leaves no observable effect beyond the ten iterations.
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * Returns a new Date holding the time at the moment of the call.
     */
    Date getCurrentDate() { return new Date(); }


    /**
     * The args parameter is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        // Always ends by throwing an unchecked RuntimeException whose cause is the checked
        // Exception, so callers need no throws clause.
        try {   throw new Exception("Failed"); } catch (Exception e) {
        throw new RuntimeException(e); }
    }
    /**
     * Behaves the same as spinIdle.
     */
    void spinIdleSecond() {
        for (int i = 0; i < 10; i++) {}
    }


    Date getCurrentDateSecond() { return new Date(); }


    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Behaves the same as throwWrapped.
     */
    void throwWrappedSecond() {
        try {   throw new Exception("Failed"); } catch (Exception e) {
        throw new RuntimeException(e); }
    }
    void spinIdleThird() {
        for (int i = 0; i < 10; i++) {}
    }


    Date getCurrentDateThird() { return new Date(); }


    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedThird() {
        try {   throw new Exception("Failed"); } catch (Exception e) {
        throw new RuntimeException(e); }
    }
    /**
     * Same three-reading logic as checkClockOrder.
     */
    void checkClockOrderSecond() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == now) { System.out.println("Time stood still!"); }
            else { System.out.println("Ok, time still moving forward"); } }}
    Date getCurrentDateFourth() { return new Date(); }


    void checkClockOrderThird() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == now) { System.out.println("Time stood still!"); }
            else { System.out.println("Ok, time still moving forward"); } }}
    Date getCurrentDateFifth() { return new Date(); }






    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }



    Date getCurrentDateSixth() { return new Date(); }



    /**
     * Behaves the same as throwWrapped.
     */
    void throwWrappedFourth() {
        try {   throw new Exception("Failed"); } catch (Exception e) {
            throw new RuntimeException(e); }
    }




}
