// Stand-in for the activity centre's platform quizz (not on any registry): its title.
package cn.com.talrevex.activity.center.api.dto.quizz;

import java.io.Serializable;

public class TalrevexQuizzDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
