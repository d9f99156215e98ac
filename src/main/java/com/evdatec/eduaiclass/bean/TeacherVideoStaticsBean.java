package com.evdatec.eduaiclass.bean;

/**
 * Counts of the teacher's videos. Kept as text because they go straight to TextView.setText.
 */
public class TeacherVideoStaticsBean {

    String publish;
    String favorite;
    String total;

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
