package com.ralbevel.event;

/**
 * An event that carries one result, such as the SKU a purchase is for.
 */
public class ResultEvent {
    private final Object content;

    /**
     * Content can be any object; MakePurchaseViewModel sends the SKU String, so readers cast it.
     */
    public ResultEvent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
