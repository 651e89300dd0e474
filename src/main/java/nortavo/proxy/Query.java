/*
 * Carries every option of one query request as plain fields with getters and setters, and the
 * stub's query serializer turns it into the request body. Each field is a reference type, so any
 * of them may stay null; the demo client sets only the query text. The setters store the given
 * references as they are, with no checks.
 */
package nortavo.proxy;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.soap.SOAPElement;

public class Query implements Serializable {
    /**
     * Holds the query string together with its Query_textType.
     */
    protected Query_text query_text;
    protected Bind bind;
    /**
     * bindObject and bindXML take prebuilt SOAP elements rather than typed values.
     */
    protected SOAPElement bindObject;
    protected SOAPElement bindXML;
    /**
     * Expected to hold one of the Null_handling constants.
     */
    protected Null_handling null_handling;
    /**
     * BigInteger with no range check, so zero, negative or very large counts are stored unchanged.
     */
    protected BigInteger max_rows;
    protected BigInteger skip_rows;
    /**
     * Boxed Boolean, so null stays distinct from false.
     */
    protected Boolean pretty_print;
    protected BigInteger indentation_width;
    protected String rowset_tag;
    protected String row_tag;
    protected Boolean item_tags_for_coll;

    public Query_text getQuery_text() {
        return query_text;
    }

    public void setQuery_text(Query_text value) {
        this.query_text = value;
    }

    public Bind getBind() {
        return bind;
    }

    public void setBind(Bind value) {
        this.bind = value;
    }

    public SOAPElement getBindObject() {
        return bindObject;
    }

    public void setBindObject(SOAPElement value) {
        this.bindObject = value;
    }

    public SOAPElement getBindXML() {
        return bindXML;
    }

    public void setBindXML(SOAPElement value) {
        this.bindXML = value;
    }

    public Null_handling getNull_handling() {
        return null_handling;
    }

    public void setNull_handling(Null_handling value) {
        this.null_handling = value;
    }

    public BigInteger getMax_rows() {
        return max_rows;
    }

    public void setMax_rows(BigInteger value) {
        this.max_rows = value;
    }

    public BigInteger getSkip_rows() {
        return skip_rows;
    }

    public void setSkip_rows(BigInteger value) {
        this.skip_rows = value;
    }

    public Boolean getPretty_print() {
        return pretty_print;
    }

    public void setPretty_print(Boolean value) {
        this.pretty_print = value;
    }

    public BigInteger getIndentation_width() {
        return indentation_width;
    }

    public void setIndentation_width(BigInteger value) {
        this.indentation_width = value;
    }

    public String getRowset_tag() {
        return rowset_tag;
    }

    public void setRowset_tag(String value) {
        this.rowset_tag = value;
    }

    public String getRow_tag() {
        return row_tag;
    }

    public void setRow_tag(String value) {
        this.row_tag = value;
    }

    public Boolean getItem_tags_for_coll() {
        return item_tags_for_coll;
    }

    public void setItem_tags_for_coll(Boolean value) {
        this.item_tags_for_coll = value;
    }
}
