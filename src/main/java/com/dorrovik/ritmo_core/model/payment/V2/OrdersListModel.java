/*
 * Holds one page of orders: a total count, next and previous strings, the results array and a
 * details string. With no constructor, fields start as 0 and null until their setters run, and
 * each accessor reads or replaces one field.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class OrdersListModel {
    int count;
    String next;
    String previous;
    OrderModel[] results;
    String details;


    public int getCount() {
        return count;
    }

    public String getDetails() {
        return details;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public OrderModel[] getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(OrderModel[] results) {
        this.results = results;
    }
}
