package flc.ast.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One plan of the calendar: its name, its day (yyyy-MM-dd) and time (HH:mm), whether it is done
 * (selected) and whether it was deleted (del; the row stays, flagged).
 */
@Entity
public class PlanBean {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String date;
    private String time;
    private boolean selected;
    private boolean del;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
